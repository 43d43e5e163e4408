// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.StepSound) for running this mod; not the host's code.
package net.minecraft.block;

public class StepSound
{
	/** stepSoundName */
	public final String field_72589_a;
	/** stepSoundVolume */
	public final float field_72587_b;
	/** stepSoundPitch */
	public final float field_72588_c;

	public StepSound(String name, float volume, float pitch)
	{
		this.field_72589_a = name;
		this.field_72587_b = volume;
		this.field_72588_c = pitch;
	}

	/** getVolume */
	public float func_72677_b()
	{
		return this.field_72587_b;
	}

	/** getPitch */
	public float func_72678_c()
	{
		return this.field_72588_c;
	}

	/** getBreakSound */
	public String func_72676_a()
	{
		return "dig." + this.field_72589_a;
	}

	/** getPlaceSound */
	public String func_82593_b()
	{
		return this.func_72676_a();
	}
}

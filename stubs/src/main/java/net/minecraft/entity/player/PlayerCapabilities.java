// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.PlayerCapabilities) for running this mod; not the host's code.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities
{
	/** disableDamage */
	public boolean field_75102_a;
	/** isFlying */
	public boolean field_75100_b;
	/** allowFlying */
	public boolean field_75101_c;
	/** isCreativeMode */
	public boolean field_75098_d;
	/** allowEdit */
	public boolean field_75099_e = true;
	private float flySpeed = 0.05F;
	private float walkSpeed = 0.1F;

	/** writeCapabilitiesToNBT */
	public void func_75091_a(NBTTagCompound compound)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("invulnerable", this.field_75102_a);
		tag.func_74757_a("flying", this.field_75100_b);
		tag.func_74757_a("mayfly", this.field_75101_c);
		tag.func_74757_a("instabuild", this.field_75098_d);
		tag.func_74757_a("mayBuild", this.field_75099_e);
		tag.func_74776_a("flySpeed", this.flySpeed);
		tag.func_74776_a("walkSpeed", this.walkSpeed);
		compound.func_74766_a("abilities", tag);
	}

	/** readCapabilitiesFromNBT */
	public void func_75095_b(NBTTagCompound compound)
	{
		if (compound.func_74764_b("abilities"))
		{
			NBTTagCompound tag = compound.func_74775_l("abilities");
			this.field_75102_a = tag.func_74767_n("invulnerable");
			this.field_75100_b = tag.func_74767_n("flying");
			this.field_75101_c = tag.func_74767_n("mayfly");
			this.field_75098_d = tag.func_74767_n("instabuild");
			if (tag.func_74764_b("flySpeed"))
			{
				this.flySpeed = tag.func_74760_g("flySpeed");
				this.walkSpeed = tag.func_74760_g("walkSpeed");
			}
			if (tag.func_74764_b("mayBuild"))
			{
				this.field_75099_e = tag.func_74767_n("mayBuild");
			}
		}
	}
}

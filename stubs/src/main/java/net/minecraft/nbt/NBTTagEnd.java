// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagEnd) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase
{
	public NBTTagEnd()
	{
		super(null);
	}

	@Override
	public byte func_74732_a()
	{
		return 0;
	}

	@Override
	void func_74734_a(DataOutput out)
	{
	}

	@Override
	void func_74735_a(DataInput in, int depth)
	{
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagEnd();
	}
}

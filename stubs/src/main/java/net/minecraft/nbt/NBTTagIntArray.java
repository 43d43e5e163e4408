// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagIntArray) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * This class has no toString override, unlike Minecraft 1.6.4, whose int-array tag prints its
 * length as "[n bytes]".
 */
public class NBTTagIntArray extends NBTBase
{
	public int[] field_74749_a;

	public NBTTagIntArray(String name)
	{
		super(name);
		this.field_74749_a = new int[0];
	}

	public NBTTagIntArray(String name, int[] data)
	{
		super(name);
		this.field_74749_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(this.field_74749_a.length);
		for (int value : this.field_74749_a)
		{
			out.writeInt(value);
		}
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74749_a = new int[in.readInt()];
		for (int i = 0; i < this.field_74749_a.length; i++)
		{
			this.field_74749_a[i] = in.readInt();
		}
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagIntArray(this.func_74740_e(), this.field_74749_a.clone());
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && Arrays.equals(this.field_74749_a, ((NBTTagIntArray) other).field_74749_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.field_74749_a);
	}
}

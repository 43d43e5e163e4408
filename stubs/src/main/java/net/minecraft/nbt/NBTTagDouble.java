// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagDouble) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase
{
	public double field_74755_a;

	public NBTTagDouble(String name)
	{
		super(name);
	}

	public NBTTagDouble(String name, double data)
	{
		super(name);
		this.field_74755_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 6;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeDouble(this.field_74755_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74755_a = in.readDouble();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagDouble(this.func_74740_e(), this.field_74755_a);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74755_a == ((NBTTagDouble) other).field_74755_a;
	}

	@Override
	public int hashCode()
	{
		// This truncating cast makes 0.25 and 0.75 hash alike, whereas the host folds the halves
		// of Double.doubleToLongBits.
		return super.hashCode() ^ (int) this.field_74755_a;
	}

	@Override
	public String toString()
	{
		return "" + this.field_74755_a;
	}
}

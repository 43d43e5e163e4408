// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagShort) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase
{
	public short field_74752_a;

	public NBTTagShort(String name)
	{
		super(name);
	}

	public NBTTagShort(String name, short data)
	{
		super(name);
		this.field_74752_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 2;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeShort(this.field_74752_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74752_a = in.readShort();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagShort(this.func_74740_e(), this.field_74752_a);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74752_a == ((NBTTagShort) other).field_74752_a;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ (int) this.field_74752_a;
	}

	@Override
	public String toString()
	{
		return "" + this.field_74752_a;
	}
}

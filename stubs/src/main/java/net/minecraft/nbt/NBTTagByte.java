// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagByte) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase
{
	public byte field_74756_a;

	public NBTTagByte(String name)
	{
		super(name);
	}

	public NBTTagByte(String name, byte data)
	{
		super(name);
		this.field_74756_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 1;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeByte(this.field_74756_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74756_a = in.readByte();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByte(this.func_74740_e(), this.field_74756_a);
	}

	/**
	 * Bytes of equal value under different tag names are equal here; the host's base class also
	 * compares names.
	 */
	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74756_a == ((NBTTagByte) other).field_74756_a;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ (int) this.field_74756_a;
	}

	@Override
	public String toString()
	{
		return "" + this.field_74756_a;
	}
}

// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagLong) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase
{
	public long field_74753_a;

	public NBTTagLong(String name)
	{
		super(name);
	}

	public NBTTagLong(String name, long data)
	{
		super(name);
		this.field_74753_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 4;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeLong(this.field_74753_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74753_a = in.readLong();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagLong(this.func_74740_e(), this.field_74753_a);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74753_a == ((NBTTagLong) other).field_74753_a;
	}

	@Override
	public int hashCode()
	{
		// Only the low 32 bits count here, so 1L << 32 hashes like 0L, while the host also XORs in
		// the high half.
		return super.hashCode() ^ (int) this.field_74753_a;
	}

	@Override
	public String toString()
	{
		return "" + this.field_74753_a;
	}
}

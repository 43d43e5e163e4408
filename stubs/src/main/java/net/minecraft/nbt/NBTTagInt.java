// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagInt) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase
{
	public int field_74748_a;

	public NBTTagInt(String name)
	{
		super(name);
	}

	public NBTTagInt(String name, int data)
	{
		super(name);
		this.field_74748_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 3;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(this.field_74748_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74748_a = in.readInt();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagInt(this.func_74740_e(), this.field_74748_a);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74748_a == ((NBTTagInt) other).field_74748_a;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ (int) this.field_74748_a;
	}

	@Override
	public String toString()
	{
		return "" + this.field_74748_a;
	}
}

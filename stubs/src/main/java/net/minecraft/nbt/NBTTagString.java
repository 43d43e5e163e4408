// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagString) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	public String field_74751_a;

	public NBTTagString(String name)
	{
		super(name);
		this.field_74751_a = "";
	}

	public NBTTagString(String name, String data)
	{
		super(name);
		if (data == null)
		{
			throw new IllegalArgumentException("Empty string not allowed");
		}
		this.field_74751_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeUTF(this.field_74751_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74751_a = in.readUTF();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagString(this.func_74740_e(), this.field_74751_a);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74751_a.equals(((NBTTagString) other).field_74751_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.field_74751_a.hashCode();
	}

	@Override
	public String toString()
	{
		return this.field_74751_a;
	}
}

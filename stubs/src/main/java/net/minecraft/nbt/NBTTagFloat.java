// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagFloat) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase
{
	public float field_74750_a;

	public NBTTagFloat(String name)
	{
		super(name);
	}

	public NBTTagFloat(String name, float data)
	{
		super(name);
		this.field_74750_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 5;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeFloat(this.field_74750_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74750_a = in.readFloat();
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagFloat(this.func_74740_e(), this.field_74750_a);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.field_74750_a == ((NBTTagFloat) other).field_74750_a;
	}

	@Override
	public int hashCode()
	{
		// This truncating cast makes 0.25F and 0.75F hash alike, whereas the host uses
		// Float.floatToIntBits.
		return super.hashCode() ^ (int) this.field_74750_a;
	}

	@Override
	public String toString()
	{
		return "" + this.field_74750_a;
	}
}

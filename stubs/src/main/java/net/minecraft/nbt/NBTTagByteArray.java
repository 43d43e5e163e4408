// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagByteArray) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Has no toString, so it prints as a plain Object where the host's tag shows its byte count.
 */
public class NBTTagByteArray extends NBTBase
{
	public byte[] field_74754_a;

	public NBTTagByteArray(String name)
	{
		super(name);
		this.field_74754_a = new byte[0];
	}

	public NBTTagByteArray(String name, byte[] data)
	{
		super(name);
		this.field_74754_a = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 7;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(this.field_74754_a.length);
		out.write(this.field_74754_a);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		this.field_74754_a = new byte[in.readInt()];
		in.readFully(this.field_74754_a);
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByteArray(this.func_74740_e(), this.field_74754_a.clone());
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && Arrays.equals(this.field_74754_a, ((NBTTagByteArray) other).field_74754_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.field_74754_a);
	}
}

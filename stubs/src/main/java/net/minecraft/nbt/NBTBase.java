// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTBase) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	private String name;

	protected NBTBase(String name)
	{
		this.name = name == null ? "" : name;
	}

	/** The tag type id (0 end, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]). */
	public abstract byte func_74732_a();

	/** Writes the payload (no id, no name). */
	abstract void func_74734_a(DataOutput out) throws IOException;

	/** Reads the payload (no id, no name). */
	abstract void func_74735_a(DataInput in, int depth) throws IOException;

	public abstract NBTBase func_74737_b();

	public String func_74740_e()
	{
		return this.name;
	}

	public NBTBase func_74738_o(String name)
	{
		this.name = name == null ? "" : name;
		return this;
	}

	/** Reads a named tag (id, name, payload). */
	public static NBTBase func_74739_b(DataInput in) throws IOException
	{
		return readNamedTag(in, 0);
	}

	static NBTBase readNamedTag(DataInput in, int depth) throws IOException
	{
		byte id = in.readByte();
		if (id == 0)
		{
			return new NBTTagEnd();
		}
		String name = in.readUTF();
		NBTBase tag = func_74733_a(id, name);
		tag.func_74735_a(in, depth);
		return tag;
	}

	/** Writes a named tag (id, name, payload). */
	public static void func_74731_a(NBTBase tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.func_74732_a());
		if (tag.func_74732_a() != 0)
		{
			out.writeUTF(tag.func_74740_e());
			tag.func_74734_a(out);
		}
	}

	/** Creates an empty tag of the given type. */
	public static NBTBase func_74733_a(byte id, String name)
	{
		switch (id)
		{
			case 0: return new NBTTagEnd();
			case 1: return new NBTTagByte(name);
			case 2: return new NBTTagShort(name);
			case 3: return new NBTTagInt(name);
			case 4: return new NBTTagLong(name);
			case 5: return new NBTTagFloat(name);
			case 6: return new NBTTagDouble(name);
			case 7: return new NBTTagByteArray(name);
			case 8: return new NBTTagString(name);
			case 9: return new NBTTagList(name);
			case 10: return new NBTTagCompound(name);
			case 11: return new NBTTagIntArray(name);
			default: throw new IllegalArgumentException("Unknown NBT tag type " + id);
		}
	}

	/** Tags are equal when type and payload are (the tag's own name does not count; keys of a compound do). */
	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTBase && this.func_74732_a() == ((NBTBase) other).func_74732_a();
	}

	@Override
	public int hashCode()
	{
		return this.func_74732_a();
	}
}

// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagList) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	/** The tags of this list (read directly by the mod; the same list the methods below change). */
	public List<? extends NBTBase> field_74747_a = this.tags;

	/** Type id of the tags kept. */
	public byte field_74746_b;

	public NBTTagList()
	{
		this("");
	}

	public NBTTagList(String name)
	{
		super(name);
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		this.field_74746_b = this.tags.isEmpty() ? 1 : this.tags.get(0).func_74732_a();
		out.writeByte(this.field_74746_b);
		out.writeInt(this.tags.size());
		for (NBTBase tag : this.tags)
		{
			tag.func_74734_a(out);
		}
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		if (depth > 512)
		{
			throw new IOException("NBT tag too deep");
		}
		this.field_74746_b = in.readByte();
		int count = in.readInt();
		this.tags.clear();
		for (int i = 0; i < count; i++)
		{
			NBTBase tag = NBTBase.func_74733_a(this.field_74746_b, null);
			tag.func_74735_a(in, depth + 1);
			this.tags.add(tag);
		}
	}

	/** appendTag */
	public void func_74742_a(NBTBase tag)
	{
		this.field_74746_b = tag.func_74732_a();
		this.tags.add(tag);
	}

	/** tagAt */
	public NBTBase func_74743_b(int index)
	{
		return this.tags.get(index);
	}

	/** tagCount */
	public int func_74745_c()
	{
		return this.tags.size();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList(this.func_74740_e());
		copy.field_74746_b = this.field_74746_b;
		for (NBTBase tag : this.tags)
		{
			copy.tags.add(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!super.equals(other))
		{
			return false;
		}
		NBTTagList list = (NBTTagList) other;
		return this.field_74746_b == list.field_74746_b && this.tags.equals(list.tags);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.tags.hashCode();
	}

	@Override
	public String toString()
	{
		// This prints the numeric type id, such as 10, where the host prints the type's name.
		return this.tags.size() + " entries of type " + this.field_74746_b;
	}
}

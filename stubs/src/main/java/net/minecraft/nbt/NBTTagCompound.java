// Plain stand-in of Minecraft 1.6.4 (net.minecraft.nbt.NBTTagCompound) for running this mod; not the host's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

	public NBTTagCompound()
	{
		super("");
	}

	public NBTTagCompound(String name)
	{
		super(name);
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		for (NBTBase tag : this.tagMap.values())
		{
			NBTBase.func_74731_a(tag, out);
		}
		out.writeByte(0);
	}

	@Override
	void func_74735_a(DataInput in, int depth) throws IOException
	{
		if (depth > 512)
		{
			throw new IOException("NBT tag too deep");
		}
		this.tagMap.clear();
		NBTBase tag;
		while ((tag = NBTBase.readNamedTag(in, depth + 1)).func_74732_a() != 0)
		{
			this.tagMap.put(tag.func_74740_e(), tag);
		}
	}

	/** getTags */
	public Collection<NBTBase> func_74758_c()
	{
		return this.tagMap.values();
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase tag)
	{
		this.tagMap.put(key, tag.func_74738_o(key));
	}

	public void func_74774_a(String key, byte value)
	{
		this.tagMap.put(key, new NBTTagByte(key, value));
	}

	public void func_74777_a(String key, short value)
	{
		this.tagMap.put(key, new NBTTagShort(key, value));
	}

	public void func_74768_a(String key, int value)
	{
		this.tagMap.put(key, new NBTTagInt(key, value));
	}

	public void func_74776_a(String key, float value)
	{
		this.tagMap.put(key, new NBTTagFloat(key, value));
	}

	public void func_74780_a(String key, double value)
	{
		this.tagMap.put(key, new NBTTagDouble(key, value));
	}

	public void func_74778_a(String key, String value)
	{
		this.tagMap.put(key, new NBTTagString(key, value));
	}

	/** setCompoundTag */
	public void func_74766_a(String key, NBTTagCompound value)
	{
		this.tagMap.put(key, value.func_74738_o(key));
	}

	/** setBoolean */
	public void func_74757_a(String key, boolean value)
	{
		this.func_74774_a(key, (byte) (value ? 1 : 0));
	}

	/** getTag */
	public NBTBase func_74781_a(String key)
	{
		return this.tagMap.get(key);
	}

	/** hasKey */
	public boolean func_74764_b(String key)
	{
		return this.tagMap.containsKey(key);
	}

	/**
	 * A key that holds another tag type makes the cast throw ClassCastException straight out of
	 * each typed getter in this stub, while the host catches it and throws a crash report that
	 * names the key.
	 */
	public byte func_74771_c(String key)
	{
		return !this.tagMap.containsKey(key) ? 0 : ((NBTTagByte) this.tagMap.get(key)).field_74756_a;
	}

	public short func_74765_d(String key)
	{
		return !this.tagMap.containsKey(key) ? 0 : ((NBTTagShort) this.tagMap.get(key)).field_74752_a;
	}

	public int func_74762_e(String key)
	{
		return !this.tagMap.containsKey(key) ? 0 : ((NBTTagInt) this.tagMap.get(key)).field_74748_a;
	}

	public float func_74760_g(String key)
	{
		return !this.tagMap.containsKey(key) ? 0.0F : ((NBTTagFloat) this.tagMap.get(key)).field_74750_a;
	}

	public double func_74769_h(String key)
	{
		return !this.tagMap.containsKey(key) ? 0.0D : ((NBTTagDouble) this.tagMap.get(key)).field_74755_a;
	}

	public String func_74779_i(String key)
	{
		return !this.tagMap.containsKey(key) ? "" : ((NBTTagString) this.tagMap.get(key)).field_74751_a;
	}

	/** getCompoundTag: a new empty compound when absent */
	public NBTTagCompound func_74775_l(String key)
	{
		return !this.tagMap.containsKey(key) ? new NBTTagCompound(key) : (NBTTagCompound) this.tagMap.get(key);
	}

	/** getTagList: a new empty list when absent */
	public NBTTagList func_74761_m(String key)
	{
		return !this.tagMap.containsKey(key) ? new NBTTagList(key) : (NBTTagList) this.tagMap.get(key);
	}

	/** getBoolean */
	public boolean func_74767_n(String key)
	{
		return this.func_74771_c(key) != 0;
	}

	/** removeTag */
	public void func_82580_o(String key)
	{
		this.tagMap.remove(key);
	}

	/** hasNoTags */
	public boolean func_82582_d()
	{
		return this.tagMap.isEmpty();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound(this.func_74740_e());
		for (Map.Entry<String, NBTBase> entry : this.tagMap.entrySet())
		{
			copy.func_74782_a(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.tagMap.equals(((NBTTagCompound) other).tagMap);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		return this.func_74740_e() + ":" + this.tagMap;
	}
}

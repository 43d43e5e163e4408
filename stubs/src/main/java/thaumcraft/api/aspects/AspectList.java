// Plain stand-in of Thaumcraft (thaumcraft.api.aspects.AspectList) for running this mod; not that mod's code.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Amounts of aspects; adding an aspect already present adds to its amount.
 */
public class AspectList
{
	public final Map<Aspect, Integer> aspects = new LinkedHashMap<Aspect, Integer>();

	public AspectList add(Aspect aspect, int amount)
	{
		// A null aspect is skipped here, including the null that readFromNBT gets for an unknown
		// key. Thaumcraft's add does not check for null and puts the entry into the map.
		if (aspect != null)
			aspects.put(aspect, getAmount(aspect) + amount);
		return this;
	}

	public int getAmount(Aspect aspect)
	{
		Integer amount = aspects.get(aspect);
		return amount == null ? 0 : amount;
	}

	public Aspect[] getAspects()
	{
		return aspects.keySet().toArray(new Aspect[aspects.size()]);
	}

	public int size()
	{
		return aspects.size();
	}

	public void readFromNBT(NBTTagCompound comp)
	{
		aspects.clear();
		NBTTagList list = comp.func_74761_m("Aspects");
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound entry = (NBTTagCompound) list.func_74743_b(i);
			add(Aspect.getAspect(entry.func_74779_i("key")), entry.func_74762_e("amount"));
		}
	}

	public void writeToNBT(NBTTagCompound comp)
	{
		NBTTagList list = new NBTTagList();
		for (Map.Entry<Aspect, Integer> entry : aspects.entrySet())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("key", entry.getKey().getTag());
			tag.func_74768_a("amount", entry.getValue());
			list.func_74742_a(tag);
		}
		comp.func_74782_a("Aspects", list);
	}
}

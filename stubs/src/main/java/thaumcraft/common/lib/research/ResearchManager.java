// Plain stand-in of Thaumcraft (thaumcraft.common.lib.research.ResearchManager) for running this mod; not that mod's code.
package thaumcraft.common.lib.research;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ResearchManager
{
	/**
	 * Makes the given notes stack into fresh notes on the research key: the key is stored, and
	 * the aspect the notes start from (the given one, or a random primal aspect).
	 */
	public static ItemStack createNote(ItemStack stack, String key, World world, Aspect aspect)
	{
		if (aspect == null)
		{
			Aspect[] primals = { Aspect.AIR, Aspect.EARTH, Aspect.FIRE, Aspect.WATER, Aspect.ORDER, Aspect.ENTROPY };
			aspect = primals[world == null ? 0 : world.field_73012_v.nextInt(primals.length)];
		}
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74778_a("key", key);
		comp.func_74778_a("aspect", aspect.getTag());
		stack.func_77982_d(comp);
		return stack;
	}

	/**
	 * The list with every compound aspect broken down into its primal aspects.
	 */
	public static AspectList reduceToPrimals(AspectList list)
	{
		AspectList primals = new AspectList();
		for (Aspect aspect : list.getAspects())
			addPrimals(primals, aspect, list.getAmount(aspect));
		return primals;
	}

	private static void addPrimals(AspectList primals, Aspect aspect, int amount)
	{
		if (aspect.isPrimal())
		{
			primals.add(aspect, amount);
			return;
		}
		for (Aspect component : aspect.getComponents())
			addPrimals(primals, component, amount);
	}
}

// Plain stand-in of BuildCraft (buildcraft.api.transport.FacadeManager) for running this mod; not that mod's code.
package buildcraft.api.transport;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class FacadeManager
{
	public static final List<ItemStack> facades = new ArrayList<ItemStack>();

	public static void addFacade(ItemStack stack)
	{
		if (stack != null)
			facades.add(stack.func_77946_l());
	}
}

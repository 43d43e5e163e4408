package bluedart.integration.nei;

import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketNBT;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.IRecipeHandler;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * NEI's "?" button on the clipboard screen: the recipe's ingredients are laid out by their place
 * in NEI's 3x3 picture and sent to the server (packet 47), which fills the open clipboard's grid
 * from the player's inventory.
 */
public class ClipboardOverlayHandler implements IOverlayHandler
{
	/**
	 * Where NEI draws the top left cell of a crafting grid, and the size of a cell, in pixels.
	 */
	public static final int GRID_X = 25;
	public static final int GRID_Y = 6;
	public static final int CELL = 18;

	@Override
	public void overlayRecipe(GuiContainer firstGui, IRecipeHandler recipe, int recipeIndex, boolean shift)
	{
		NBTTagList contents = new NBTTagList();
		for (PositionedStack positioned : recipe.getIngredientStacks(recipeIndex))
		{
			int column = (positioned.relx - GRID_X) / CELL;
			int row = (positioned.rely - GRID_Y) / CELL;
			if (column < 0 || column > 2 || row < 0 || row > 2)
				continue;

			ItemStack stack = positioned.item.func_77946_l();
			stack.field_77994_a = 1;
			NBTTagCompound itemComp = stack.func_77955_b(new NBTTagCompound());
			itemComp.func_74774_a("Slot", (byte) (row * 3 + column));
			contents.func_74742_a(itemComp);
		}

		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74782_a("contents", contents);
		PacketDispatcher.sendPacketToServer(new PacketNBT(DartPacket.CLIP_GRAB, comp).getPacket());
	}
}

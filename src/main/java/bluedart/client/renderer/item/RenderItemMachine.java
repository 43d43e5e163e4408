/*
 * Draws a 10×10 machine icon, for inventory only, chosen by the stack's func_77960_j value. Values
 * of 128 and up go to the camo renderer, and 0 to 15 use a furnace icon. Any other value uses the
 * icon matching the colour of a TileMachine rebuilt from the tag.
 */
package bluedart.client.renderer.item;

import bluedart.client.IconDirectory;
import bluedart.core.DartCraftClient;
import bluedart.tile.machine.TileMachine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraftforge.client.IItemRenderer;

public class RenderItemMachine implements IItemRenderer
{
	private static RenderItem renderer = new RenderItem();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return type == ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		Icon icon = item.func_77954_c();

		try
		{
			if (item.func_77960_j() >= 128)
			{
				DartCraftClient.renderCamo.renderItem(type, item, data);
				return;
			}
			else if (item.func_77960_j() >= 0 && item.func_77960_j() < 16)
			{
				icon = IconDirectory.furnaces[item.func_77960_j()];
				// Throwing jumps to the empty catch, which skips the tile lookup and keeps the
				// furnace icon.
				throw new Exception();
			}

			TileMachine machine = (TileMachine) TileEntity.func_70317_c(item.func_77978_p());

			// If anything here throws, such as the TileMachine cast or an index outside machines,
			// icon keeps the stack's own func_77954_c icon.
			icon = IconDirectory.machines[machine.getColor()];
		}
		catch (Exception e)
		{
		}

		if (icon != null)
		{
			renderer.func_94149_a(3, 3, icon, 10, 10);
		}
	}
}

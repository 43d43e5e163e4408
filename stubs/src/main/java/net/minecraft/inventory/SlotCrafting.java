// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.SlotCrafting) for running this mod; not the host's code.
package net.minecraft.inventory;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The output slot of a crafting grid: taking the result uses up one item from each grid slot. */
public class SlotCrafting extends net.minecraft.inventory.Slot
{
	private final IInventory field_75239_a;

	public SlotCrafting(EntityPlayer player, IInventory craftMatrix, IInventory result, int index, int x, int y)
	{
		super(result, index, x, y);
		this.field_75239_a = craftMatrix;
	}

	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}

	public void func_82870_a(EntityPlayer player, ItemStack stack)
	{
		// Unlike Minecraft, no onCrafting call follows, so the result gets no onCreated call or
		// crafting stats.
		GameRegistry.onItemCrafted(player, stack, this.field_75239_a);

		for (int i = 0; i < this.field_75239_a.func_70302_i_(); i++)
		{
			ItemStack ingredient = this.field_75239_a.func_70301_a(i);

			if (ingredient == null)
			{
				continue;
			}

			this.field_75239_a.func_70298_a(i, 1);
			Item item = ingredient.func_77973_b();

			if (item != null && item.func_77634_r())
			{
				ItemStack left = item.getContainerItemStack(ingredient);

				if (left != null && left.func_77958_k() > 0 && left.func_77960_j() > left.func_77958_k())
				{
					// Forge posts a destroy-item event here; this stub does not.
					left = null;
				}

				if (left != null && (!item.func_77630_h(ingredient) || !player.field_71071_by.func_70441_a(left)))
				{
					if (this.field_75239_a.func_70301_a(i) == null)
					{
						this.field_75239_a.func_70299_a(i, left);
					}
					else
					{
						player.func_71019_a(left, false);
					}
				}
			}
		}
	}
}

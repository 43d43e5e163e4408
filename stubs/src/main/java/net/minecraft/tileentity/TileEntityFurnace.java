// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntityFurnace) for running this mod; not the host's code.
package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public class TileEntityFurnace extends TileEntity
{
	/** getItemBurnTime: ticks the stack burns as furnace fuel, 0 when it is no fuel */
	public static int func_70398_a(ItemStack stack)
	{
		if (stack == null)
		{
			return 0;
		}
		Item item = stack.func_77973_b();
		if (item instanceof ItemBlock && Block.field_71973_m[stack.field_77993_c] != null)
		{
			Block block = Block.field_71973_m[stack.field_77993_c];
			if (block == Block.field_71987_y)
			{
				return 100;
			}
			if (block.field_72018_cp == Material.field_76245_d)
			{
				return 300;
			}
		}
		if (item instanceof ItemTool && ((ItemTool) item).field_77862_b == EnumToolMaterial.WOOD)
		{
			return 200;
		}
		if (item instanceof ItemSword && "WOOD".equals(((ItemSword) item).func_77825_f()))
		{
			return 200;
		}
		if (item == Item.field_77731_bo)
		{
			return 2400;
		}
		if (stack.field_77993_c == 327)
		{
			return 20000;
		}
		// Unlike Minecraft, this stub gives coal, sticks, wooden slabs, hoes and coal blocks no
		// burn time of their own, so they get only the registry's value.
		return GameRegistry.getFuelValue(stack);
	}
}

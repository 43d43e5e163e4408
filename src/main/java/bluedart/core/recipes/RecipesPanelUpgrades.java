/*
 * Defines a 3x3 recipe that surrounds one centre stack with eight machine blocks of a single
 * damage value and yields a machine block 16 damage values higher. func_77572_b rebuilds each
 * ingredient's TilePanel from its tag, sums their stored amounts and collects their first-slot
 * items. It then puts a fresh tier 1 panel and a toDrop list into the result's tag.
 */
package bluedart.core.recipes;

import bluedart.block.DartBlock;
import bluedart.tile.machine.TilePanel;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class RecipesPanelUpgrades extends ShapedDartCrafting {

	private ItemStack output = null;
	private ItemStack center = null;
	private int baseMeta;

	public RecipesPanelUpgrades(ItemStack center, int meta){
		ItemStack input = new ItemStack(DartBlock.machine, 1, meta);
		this.center = center;
		super.input = new ItemStack[] { 
				input, input, input, 
				input, center, input, 
				input, input, input };
		output = new ItemStack(DartBlock.machine, 1, meta+16);
		this.baseMeta = meta;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		// A recipe built with a null centre never matches.
		if (center == null)
			return false;
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack tempStack = inv.func_70301_a(i);
			if (tempStack == null)
				return false;
			else {
				switch (i) {
					case 0: case 1: case 2: case 3: 
					case 5: case 6: case 7: case 8: 
						if (tempStack.field_77993_c != DartBlock.machine.field_71990_ca)
							return false;
						if (tempStack.func_77960_j() != baseMeta) 
							return false;
						break;
					case 4:
						if (tempStack.field_77993_c != center.field_77993_c || tempStack.func_77960_j() != center.func_77960_j())
							return false;
						break;
					default:
						break;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv){
		try {
			ItemStack panelStack = inv.func_70301_a(0);
			// Damage comes from the stack in slot 0, so with damage 85 the result has damage 101,
			// and color becomes 85 - 80 = 5.
			ItemStack result = new ItemStack(DartBlock.machine, 1, panelStack.func_77960_j() + 16);

			result.func_77982_d(new NBTTagCompound());
			ArrayList<ItemStack> contents = new ArrayList<ItemStack>();
			float stored = 0;
			int color = panelStack.func_77960_j() - 80;

			for (int i = 0; i < inv.func_70302_i_(); i++) {
				ItemStack invStack = inv.func_70301_a(i);
				// Every machine stack carrying a tag counts, including the centre if it is one. A
				// tag that does not read back as a TilePanel throws and ends in the catch.
				if(invStack != null && invStack.field_77993_c == DartBlock.machine.field_71990_ca && invStack.func_77942_o()) {
					TilePanel panel = (TilePanel) TileEntity.func_70317_c(invStack.func_77978_p());
					if (panel.func_70301_a(0) != null) {
						contents.add(panel.func_70301_a(0));
					}
					stored += panel.stored;
				}
			}

			int tier = 1;
			TilePanel panel = new TilePanel();
			panel.TIER = tier;
			panel.stored = stored;
			panel.setColor(color);
			panel.func_70310_b(result.func_77978_p());

			if (contents.size() > 0) {
				// Each collected item is written into its own compound and appended, and the list
				// is only stored when it is non-empty.
				NBTTagList dropList = new NBTTagList("toDrop");
				for(ItemStack addStack : contents) {
					NBTTagCompound addComp = new NBTTagCompound();
					addStack.func_77955_b(addComp);
					dropList.func_74742_a(addComp);
				}
				if (dropList.func_74745_c() > 0) {
					result.func_77978_p().func_74782_a("toDrop", dropList);
				}
			}

			return result;
		} catch (Exception e) {
			// Any failure, such as an empty slot 0 or a bad tag, falls back to the template
			// output, which has no tag.
			return output;
		}
	}

	@Override
	public int func_77570_a() {
		return 10;
	}

	@Override
	public ItemStack func_77571_b() {
		return output;
	}
}

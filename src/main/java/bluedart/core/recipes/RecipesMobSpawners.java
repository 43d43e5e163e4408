/*
 * Defines a shaped 3x3 recipe tied to one entity name. The constructor lays out the grid and a
 * template output whose damage is that entity's id. func_77569_a checks each slot by position
 * against the same name, and func_77572_b asks DartPluginMobChunks for the real result using the
 * name tagged on slot 1.
 */
package bluedart.core.recipes;

import bluedart.core.plugin.DartPluginMobChunks;
import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RecipesMobSpawners extends ShapedDartCrafting {

	private static ItemStack outputDummy = new ItemStack(Block.field_72065_as);

	private ItemStack output = null;
	private int ingotMeta = 0;
	private String name = "";

	/**
	 * Builds the grid row by row: ingot at the four corners, input on the four edges and a fixed
	 * block in the centre, matching the slot cases in func_77569_a.
	 */
	private static ArrayList<ItemStack> getIngredients(ItemStack input, ItemStack ingot){
		ArrayList<ItemStack> ingredients = new ArrayList<ItemStack>();

		ingredients.add(ingot);
		ingredients.add(input);
		ingredients.add(ingot);

		ingredients.add(input);
		ingredients.add(new ItemStack(Block.field_72083_ai));
		ingredients.add(input);

		ingredients.add(ingot);
		ingredients.add(input);
		ingredients.add(ingot);

		return ingredients;
	}

	public RecipesMobSpawners(String name, ItemStack input, ItemStack ingot){
		super.input = getIngredients(input, ingot).toArray();

		int id=0;	
		try
		{
			// If the name is unknown or any lookup throws, id stays 0.
			id = ((Integer)EntityList.field_75624_e.get(EntityList.field_75625_b.get(name))).intValue();
		}
		catch (Exception exception){}

		output = new ItemStack(Block.field_72065_as, 1, id);

		this.name=name;
		ingotMeta=ingot.func_77960_j();
	}
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		// Each of the first nine slots must hold a stack, so an empty slot anywhere fails the
		// match.
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack tempStack = inv.func_70301_a(i);
			switch(i) {
			case 0: case 2: case 6: case 8:
				if(tempStack == null)
					return false;
				if (tempStack.field_77993_c != DartItem.resource.field_77779_bT) return false;
				if (tempStack.func_77960_j() != ingotMeta) return false;
				break;
			case 1: case 3: case 5: case 7:
				if(tempStack == null)
					return false;
				if (tempStack.field_77993_c != DartItem.upgradeCore.field_77779_bT) return false;
				if (!tempStack.func_77942_o() || !tempStack.func_77978_p().func_74764_b("entityName")) return false;
				// A core tagged for a different entity name is rejected.
				if (!this.name.equals(tempStack.func_77978_p().func_74779_i("entityName"))) return false;
				break;
			case 4:
				if(tempStack == null || tempStack.field_77993_c != Block.field_72083_ai.field_71990_ca)
					return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		String entityName = null;
		try{
			// If slot 1 or its tag is missing, the exception is swallowed and a null name is
			// passed on.
			entityName = inv.func_70301_a(1).func_77978_p().func_74779_i("entityName");
		}
		catch(Exception e){
		}
		return DartPluginMobChunks.getSpawnerStack(entityName, null);
	}

	@Override
	public int func_77570_a() {
		return 9;
	}

	@Override
	public ItemStack func_77571_b() {
		return output;
	}
}

/*
 * Adjusts other mods' settings and recipes so they do not clash with this mod's items. runKit is
 * the entry point and runs three steps in order: the GregTech blacklist, then the MultiMine
 * exclusion, then the Forestry bronze recipe when the config enables it. Every other mod is
 * reached only through reflection or the ore dictionary, so a missing mod makes its step stop
 * early. assertChunks is public and is not called from runKit.
 */
package bluedart.integration;

import bluedart.api.utils.ReflectionHelper;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.recipes.DummyCrafting;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.DebugUtils;
import bluedart.core.utils.RecipeUtils;
import bluedart.integration.forestry.ForestryIntegration;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

public class SOEC 
{
	public static void runKit()
	{
		assertSticks();
		assertAreaMode();
		if(Config.assertBronze) assertBronze();
	}
	
	private static void assertAreaMode()
	{
		// MultiMine is reached only through reflection, so this step is skipped when that mod is
		// not loaded.
		if(!Loader.isModLoaded("AS_MultiMine"))
			return;
		DebugUtils.print("Running MultiMine SOEC");
		Class multiClass = ReflectionHelper.getClass("atomicstryker.multimine.common.MultiMine");
		Method blacklist = ReflectionHelper.getMethod(multiClass, "setExcludedItemssString", String.class);
		Object instance = null;
		try
		{
			// The MultiMine object comes from a static method, so the receiver is null; if it
			// cannot be fetched, the exclusion call is never made.
			instance = ReflectionHelper.getMethod(multiClass, "instance").invoke(null);
		}
		catch(Exception e)
		{
			DebugUtils.printError(e);
			return;
		}
		try
		{
			// The three tool values are joined with commas and passed as one string in a single
			// call.
			blacklist.invoke(instance, ""+DartItem.forcePick.field_77779_bT+","+DartItem.forceSpade.field_77779_bT+","+DartItem.forceShears.field_77779_bT);
			// The drill is optional, so a second call is made only when it exists and its value is
			// positive.
			if(DartItem.powerDrill != null && DartItem.powerDrill.field_77779_bT > 0)
				blacklist.invoke(instance, ""+DartItem.powerDrill.field_77779_bT);
		}
		catch(Exception e)
		{
			DebugUtils.printError(e);
		}
	}

	private static void assertSticks() 
	{	
		try 
		{
			// Class.forName throws when GregTech is absent, which lands in the empty catch, and
			// this step ends with no log entry.
			Class api = Class.forName("gregtechmod.api.util.GT_OreDictUnificator");
			Method blacklist = api.getMethod("addToBlacklist", new Class[]{ItemStack.class});
			ArrayList<ItemStack> preserve = new ArrayList<ItemStack>();
			preserve.add(new ItemStack(DartItem.forceStick));
			preserve.add(new ItemStack(DartItem.gemForce));
			preserve.add(new ItemStack(DartItem.ingotForce));
			preserve.add(new ItemStack(DartBlock.forceLog));
			// Metadata 1 adds the second force log variant alongside the default one.
			preserve.add(new ItemStack(DartBlock.forceLog,1,1));
			preserve.add(new ItemStack(DartBlock.forceSapling));

			
			// Every ore dictionary stack under these five names is preserved too, with null
			// entries skipped. A name with no entries adds nothing.
			for(String item : new String[]{"ingotRefinedIron","plateIron","plateTin","plateCopper","plateBronze"})
			{
				ArrayList<ItemStack> ores = OreDictionary.getOres(item);
				if(ores!=null && ores.size() > 0)
				{
					for(ItemStack ore : ores)
					{
						if(ore!=null)
							preserve.add(ore);
					}
				}					
			}
		
			for(ItemStack preserveStack : preserve)
			{
				// If any single invoke throws, the loop ends in the catch below and the remaining
				// stacks are not passed.
				blacklist.invoke(api, preserveStack);
			}
		} 
		catch (Exception e) 
		{
		}

	}

	public static void assertBronze() 
	{
		if(ForestryIntegration.forestryBronze != null)
		{
			// Scans the existing recipes that produce the Forestry bronze item, looking for one
			// that already turns three copper and one tin into four bronze.
			ArrayList<IRecipe> bronzeRecipes = RecipeUtils.findRecipes(ForestryIntegration.forestryBronze);
			boolean present = false;
			if(bronzeRecipes!=null && bronzeRecipes.size() > 0)
			{
				for(IRecipe recipe : bronzeRecipes)
				{
					try
					{
						// Only 4-slot recipes yielding 4 ingots are checked against 3 copper + 1 tin.
						if(recipe.func_77570_a()==4 && recipe.func_77571_b().field_77994_a==4)
						{
							// The test grid uses the first ore dictionary stack for each metal, so
							// only those variants are tried against each recipe.
							ItemStack ingotCopper = DartUtils.getFirstOre("ingotCopper");
							ItemStack ingotTin = DartUtils.getFirstOre("ingotTin");
							// A 2x2 grid filled as copper, copper, copper, tin matches the
							// "CC","CT" shape that is added below when no recipe matches.
							DummyCrafting craft = new DummyCrafting(2, 2);				
							craft.setInventory(new ItemStack[]{ingotCopper,ingotCopper,ingotCopper,ingotTin});
							if(recipe.func_77569_a(craft, null))
							{
								present=true;
								break;
							}
						}
					}	
					catch (Exception e){ }
				}
			}
			try
			{
				// The fallback recipe gives four of the bronze item with its damage value kept. It
				// goes in first so it takes priority over other matches.
				if(!present)
					Proxies.common.addRecipeFirst(new ItemStack(ForestryIntegration.forestryBronze.func_77973_b(),4,ForestryIntegration.forestryBronze.func_77960_j()), new Object[]{"CC","CT",'C',"ingotCopper",'T',"ingotTin"});
			}
			catch (Exception e){ }
		}
	}

	public static void assertChunks() 
	{
		// Chunks are loaded when no recipe for resource metadata 64 exists or the config disables
		// them. The config flag is forced on, so the setting reflects what was loaded.
		if(RecipeUtils.findFirstRecipe(new ItemStack(DartItem.resource, 1, 64)) == null || !Config.oreChunks)
		{
			Config.oreChunks = true;
			DartPluginGrinding.loadChunks();
		}
		
	}
}

// Plain stand-in of Railcraft (mods.railcraft.common.core.Railcraft) for running this mod; not that mod's code.
package mods.railcraft.common.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Railcraft's steel: the ingot, tools, armour and block, published on pre-init as custom item
 * stacks under the mod id "Railcraft" (for GameRegistry.findItemStack).
 */
@Mod(modid = "Railcraft", name = "Railcraft")
public class Railcraft
{
	public static final Map<String, ItemStack> steel = new LinkedHashMap<String, ItemStack>();

	static
	{
		String[] names = { "railcraft.ingot", "railcraft.tool.steel.sword", "railcraft.tool.steel.pickaxe", "railcraft.tool.steel.shovel", "railcraft.tool.steel.axe", "railcraft.tool.steel.hoe", "railcraft.armor.steel.helmet", "railcraft.armor.steel.plate", "railcraft.armor.steel.legs", "railcraft.armor.steel.boots" };
		for (int i = 0; i < names.length; i++)
		{
			Item item = new Item(25090 + i).func_77655_b(names[i]);
			if (i > 0)
				item.func_77625_d(1);
			steel.put(names[i], new ItemStack(item));
		}
		steel.put("railcraft.cube.steel.block", new ItemStack(new Block(3918, Material.field_76243_f).func_71864_b("railcraft.cube.steel.block")));
	}

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		GameRegistry.customItemStacks.put("Railcraft", steel);
	}
}

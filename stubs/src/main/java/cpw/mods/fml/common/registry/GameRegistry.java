// Plain stand-in of FML (cpw.mods.fml.common.registry.GameRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IWorldGenerator;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class GameRegistry
{
	/** Registered blocks by name. */
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	/** Registered items (and the item forms of registered blocks) by name. */
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	/** Item stacks other mods publish, by mod id then name; read by findItemStack. */
	public static final Map<String, Map<String, ItemStack>> customItemStacks = new HashMap<String, Map<String, ItemStack>>();
	public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	public static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
	public static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();

	public static void registerBlock(Block block, String name)
	{
		registerBlock(block, ItemBlock.class, name);
	}

	/** Registers the block and creates its item from itemclass, at the block's id. */
	public static void registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name)
	{
		try
		{
			Item item = itemclass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
			blocks.put(name, block);
			items.put(name, item);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not create the item block " + itemclass.getName() + " for " + name, e);
		}
	}

	public static void registerItem(Item item, String name)
	{
		items.put(name, item);
	}

	/** A copy of the stack that modId published under name, or null. */
	public static ItemStack findItemStack(String modId, String name, int stackSize)
	{
		Map<String, ItemStack> stacks = customItemStacks.get(modId);
		ItemStack stack = stacks != null ? stacks.get(name) : null;
		if (stack == null)
		{
			return null;
		}
		stack = stack.func_77946_l();
		stack.field_77994_a = stackSize;
		return stack;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_70306_a(tileEntityClass, id);
	}

	public static void registerFuelHandler(IFuelHandler handler)
	{
		fuelHandlers.add(handler);
	}

	/** The longest burn time any fuel handler gives the stack. */
	public static int getFuelValue(ItemStack itemStack)
	{
		int fuelValue = 0;
		for (IFuelHandler handler : fuelHandlers)
		{
			fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
		}
		return fuelValue;
	}

	public static void registerCraftingHandler(ICraftingHandler handler)
	{
		craftingHandlers.add(handler);
	}

	public static void onItemCrafted(EntityPlayer player, ItemStack item, IInventory craftMatrix)
	{
		for (ICraftingHandler handler : craftingHandlers)
		{
			handler.onCrafting(player, item, craftMatrix);
		}
	}

	public static void registerWorldGenerator(IWorldGenerator generator)
	{
		worldGenerators.add(generator);
	}

	/** Runs every world generator on one chunk, with a random seeded by the world seed and the chunk. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		long seed = world.func_72905_C() ^ (chunkX * 341873128712L) ^ (chunkZ * 132897987541L);
		for (IWorldGenerator generator : worldGenerators)
		{
			generator.generate(new Random(seed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}
}

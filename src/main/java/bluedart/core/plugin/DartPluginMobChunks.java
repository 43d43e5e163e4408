package bluedart.core.plugin;

import bluedart.DartCraft;
import bluedart.item.DartItem;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Which mob gives which mob chunk. The sixteen chunks are the resource metas 384 to 399, one per
 * colour in dye order (black, red, green, ... white); each mob name maps to one of them.
 */
public class DartPluginMobChunks
{
	private static final int CHUNK_META = 384;

	/**
	 * The entity names that drop each chunk, by meta - 384. The wither skeleton, which shares its
	 * entity name with the plain skeleton, gives the black chunk (0) without being listed here.
	 */
	public static ArrayList<ArrayList<String>> chunkGivers = new ArrayList<ArrayList<String>>();

	private static HashMap<String, Integer> chunkIndex = new HashMap<String, Integer>();

	private static final String WITHER_SKELETON = "Wither Skeleton";

	static
	{
		String[][] givers = {
				{ "WitherBoss", "Bat" },
				{ "Spider", "CaveSpider", "MushroomCow" },
				{ "Creeper" },
				{ "Cow", "Villager", "EntityHorse" },
				{ "Squid" },
				{ "Enderman" },
				{ "Zombie" },
				{ "Skeleton", "Wolf" },
				{ "Silverfish", "VillagerGolem" },
				{ "Pig", "PigZombie" },
				{ "Slime" },
				{ "Blaze", "Ozelot" },
				{ "SnowMan" },
				{ "Witch" },
				{ "LavaSlime" },
				{ "Ghast", "Chicken", "Sheep" } };

		for (int i = 0; i < givers.length; i++)
		{
			ArrayList<String> names = new ArrayList<String>();

			for (String name : givers[i])
			{
				names.add(name);
				chunkIndex.put(name, i);
			}

			chunkGivers.add(names);
		}

		chunkIndex.put(WITHER_SKELETON, 0);
	}

	/**
	 * The chunk for an entity name (or "Wither Skeleton"), or null if that mob gives none.
	 */
	public static ItemStack getMobGrindItem(String name)
	{
		Integer index = chunkIndex.get(name);

		if (index == null)
			return null;

		return new ItemStack(DartItem.resource, 1, CHUNK_META + index);
	}

	/**
	 * The chunk for a living mob; a wither skeleton gives its own chunk rather than the
	 * skeleton's.
	 */
	public static ItemStack getMobGrindItem(EntityLiving entity)
	{
		if (entity instanceof EntitySkeleton && ((EntitySkeleton) entity).func_82202_m() == 1)
			return getMobGrindItem(WITHER_SKELETON);

		return getMobGrindItem(EntityList.func_75621_b(entity));
	}

	/**
	 * A mob spawner item for that entity: its damage is the entity id and its tag names the
	 * entity under DartCraft/entityName, so the spawner can be set up again. When a player is
	 * named, the pickup is logged.
	 */
	public static ItemStack getSpawnerStack(String entityName, String playerName)
	{
		int id = 0;
		Object entityClass = EntityList.field_75625_b.get(entityName);

		if (entityClass != null && EntityList.field_75624_e.get(entityClass) != null)
			id = ((Integer) EntityList.field_75624_e.get(entityClass)).intValue();

		ItemStack spawner = new ItemStack(Block.field_72065_as, 1, id);
		NBTTagCompound comp = new NBTTagCompound();
		NBTTagCompound dartComp = new NBTTagCompound();
		dartComp.func_74778_a("entityName", entityName);
		comp.func_74766_a("DartCraft", dartComp);
		spawner.func_77982_d(comp);

		if (playerName != null)
			DartCraft.dartLog.info(playerName + " took a " + entityName + " spawner.");

		return spawner;
	}
}

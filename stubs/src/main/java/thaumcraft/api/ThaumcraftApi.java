// Plain stand-in of Thaumcraft (thaumcraft.api.ThaumcraftApi) for running this mod; not that mod's code.
package thaumcraft.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTBase;

import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.lib.enchantment.EnchantmentRepair;

/**
 * The aspects registered for items (by id and meta) and entities (by name), the Repair
 * enchantment's id and the blocks a portable hole must not take.
 */
public class ThaumcraftApi
{
	public static final Map<List<Integer>, AspectList> objectTags = new HashMap<List<Integer>, AspectList>();
	public static final List<EntityTags> entityTags = new ArrayList<EntityTags>();
	public static ArrayList<Integer> portableHoleBlackList = new ArrayList<Integer>();
	public static int enchantRepair = 90;

	public static final Enchantment repair = new EnchantmentRepair(enchantRepair);

	public static class EntityTags
	{
		public final String entityName;
		public final AspectList aspects;
		public final NBTBase[] nbts;

		public EntityTags(String entityName, AspectList aspects, NBTBase[] nbts)
		{
			this.entityName = entityName;
			this.aspects = aspects;
			this.nbts = nbts;
		}
	}

	/**
	 * Sets the aspects of an item id and meta, replacing any set before.
	 */
	public static void registerObjectTag(int id, int meta, AspectList aspects)
	{
		List<Integer> key = new ArrayList<Integer>();
		key.add(id);
		key.add(meta);
		objectTags.put(key, aspects);
	}

	public static void registerEntityTag(String entityName, AspectList aspects, NBTBase... nbt)
	{
		entityTags.add(new EntityTags(entityName, aspects, nbt));
	}
}

// Plain stand-in of FML (cpw.mods.fml.common.registry.EntityRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cpw.mods.fml.common.Mod;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry
{
	/** One registerModEntity call. */
	public static class EntityRegistration
	{
		public final Class<? extends Entity> entityClass;
		public final String entityName;
		public final int modEntityId;
		public final Object mod;
		public final int trackingRange;
		public final int updateFrequency;
		public final boolean sendsVelocityUpdates;

		EntityRegistration(Class<? extends Entity> entityClass, String entityName, int modEntityId, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
		{
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.modEntityId = modEntityId;
			this.mod = mod;
			this.trackingRange = trackingRange;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}

	/** A natural spawn of an entity class in one biome. */
	public static class SpawnEntry
	{
		public final Class<? extends EntityLiving> entityClass;
		public final int weightedProb;
		public final int min;
		public final int max;
		public final EnumCreatureType typeOfCreature;
		public final BiomeGenBase biome;

		SpawnEntry(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase biome)
		{
			this.entityClass = entityClass;
			this.weightedProb = weightedProb;
			this.min = min;
			this.max = max;
			this.typeOfCreature = typeOfCreature;
			this.biome = biome;
		}
	}

	public static final List<EntityRegistration> registrations = new ArrayList<EntityRegistration>();
	public static final List<SpawnEntry> spawns = new ArrayList<SpawnEntry>();

	/** Registers a mod entity; EntityList knows it as "modid.entityName". */
	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		registrations.add(new EntityRegistration(entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
		String name = mod.getClass().getAnnotation(Mod.class).modid() + "." + entityName;
		EntityList.field_75625_b.put(name, entityClass);
		EntityList.field_75626_c.put(entityClass, name);
	}

	/** Adds (or replaces) the spawn of the class in each biome. */
	public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes)
	{
		// In this stub the spawns are only kept in the spawns list and no biome's spawn list
		// changes, unlike FML, whose addSpawn puts a spawn entry for the creature type into each
		// given biome, so mobs really spawn there.
		removeSpawn(entityClass, typeOfCreature, biomes);
		for (BiomeGenBase biome : biomes)
		{
			spawns.add(new SpawnEntry(entityClass, weightedProb, min, max, typeOfCreature, biome));
		}
	}

	/**
	 * Removes matching entries from the spawns list only; FML's removeSpawn takes the class out of
	 * each biome's spawn list for that creature type.
	 */
	public static void removeSpawn(Class<? extends EntityLiving> entityClass, EnumCreatureType typeOfCreature, BiomeGenBase... biomes)
	{
		for (BiomeGenBase biome : biomes)
		{
			for (Iterator<SpawnEntry> it = spawns.iterator(); it.hasNext();)
			{
				SpawnEntry entry = it.next();
				if (entry.entityClass == entityClass && entry.typeOfCreature == typeOfCreature && entry.biome == biome)
				{
					it.remove();
				}
			}
		}
	}
}

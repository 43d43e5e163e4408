// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityList) for running this mod; not the host's code.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Maps entity classes to names and ids and builds entities by name through their World
 * constructor. Unlike the game, it keeps no id-to-class map or spawn-egg list.
 */
public class EntityList
{
	/** stringToClassMapping */
	public static Map field_75625_b = new HashMap();
	/** classToStringMapping */
	public static Map field_75626_c = new HashMap();
	/** classToIDMapping */
	public static Map field_75624_e = new HashMap();
	/** English display names of the registered vanilla entities (stand-in only). */
	private static Map<String, String> displayNames = new HashMap<String, String>();

	/** addMapping */
	public static void func_75618_a(Class entityClass, String name, int id)
	{
		field_75625_b.put(name, entityClass);
		field_75626_c.put(entityClass, name);
		field_75624_e.put(entityClass, Integer.valueOf(id));
	}

	private static void add(Class entityClass, String name, int id, String displayName)
	{
		func_75618_a(entityClass, name, id);
		displayNames.put(name, displayName);
	}

	/** The English name of a registered entity name; other names come back unchanged. */
	public static String displayName(String name)
	{
		String display = displayNames.get(name);
		return display != null ? display : name;
	}

	/** createEntityByName */
	public static Entity func_75620_a(String name, World world)
	{
		return create((Class)field_75625_b.get(name), world);
	}

	/** createEntityFromNBT: the entity named by "id", loaded from the compound; null if unknown */
	public static Entity func_75615_a(NBTTagCompound compound, World world)
	{
		Entity entity = func_75620_a(compound.func_74779_i("id"), world);
		if (entity != null)
		{
			try
			{
				entity.func_70020_e(compound);
			}
			catch (Exception e)
			{
				entity = null;
			}
		}
		return entity;
	}

	private static Entity create(Class entityClass, World world)
	{
		if (entityClass == null)
		{
			return null;
		}
		try
		{
			return (Entity)entityClass.getConstructor(World.class).newInstance(world);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/** getEntityString */
	public static String func_75621_b(Entity entity)
	{
		return (String)field_75626_c.get(entity.getClass());
	}

	/**
	 * Only these vanilla entities are registered, unlike the game, which also registers the
	 * villager, mooshroom, squid and others. Any other vanilla name makes func_75620_a give null.
	 */
	static
	{
		add(EntityItem.class, "Item", 1, "Item");
		add(EntityXPOrb.class, "XPOrb", 2, "Experience Orb");
		add(EntityArrow.class, "Arrow", 10, "Arrow");
		add(EntityCreeper.class, "Creeper", 50, "Creeper");
		add(EntitySkeleton.class, "Skeleton", 51, "Skeleton");
		add(EntitySpider.class, "Spider", 52, "Spider");
		add(EntityZombie.class, "Zombie", 54, "Zombie");
		add(EntitySlime.class, "Slime", 55, "Slime");
		add(EntityGhast.class, "Ghast", 56, "Ghast");
		add(EntityEnderman.class, "Enderman", 58, "Enderman");
		add(EntityCaveSpider.class, "CaveSpider", 59, "Cave Spider");
		add(EntitySilverfish.class, "Silverfish", 60, "Silverfish");
		add(EntityBlaze.class, "Blaze", 61, "Blaze");
		add(EntityDragon.class, "EnderDragon", 63, "Ender Dragon");
		add(EntityWither.class, "WitherBoss", 64, "Wither");
		add(EntityBat.class, "Bat", 65, "Bat");
		add(EntityWitch.class, "Witch", 66, "Witch");
		add(EntityPig.class, "Pig", 90, "Pig");
		add(EntitySheep.class, "Sheep", 91, "Sheep");
		add(EntityCow.class, "Cow", 92, "Cow");
		add(EntityChicken.class, "Chicken", 93, "Chicken");
		add(EntityWolf.class, "Wolf", 95, "Wolf");
		add(EntityOcelot.class, "Ozelot", 98, "Ocelot");
		add(EntityIronGolem.class, "VillagerGolem", 99, "Iron Golem");
		add(EntityHorse.class, "EntityHorse", 100, "Horse");
	}
}

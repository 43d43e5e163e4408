package bluedart.core.reflect;

import bluedart.api.utils.ReflectionHelper;

import java.lang.reflect.Field;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

/**
 * Reaches the creeper's private fuse counter (timeSinceIgnited, field_70833_d), so a baned
 * creeper can be kept from ever blowing up.
 */
public class CreeperReflector
{
	public static Field fuse;

	/**
	 * Looks the field up; it stays null if the host has no such field.
	 */
	public static void loadAccess(World world)
	{
		fuse = ReflectionHelper.getField(EntityCreeper.class, "field_70833_d");
	}

	/**
	 * Winds the creeper's fuse back to zero. Called every tick, so it never reaches the end.
	 */
	public static void neutralizeCreeper(EntityCreeper creeper)
	{
		if (fuse == null)
			loadAccess(creeper.field_70170_p);

		if (fuse == null)
			return;

		try
		{
			fuse.setInt(creeper, 0);
		}
		catch (Exception e) {}
	}
}

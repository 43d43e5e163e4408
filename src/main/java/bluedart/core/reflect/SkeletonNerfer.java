package bluedart.core.reflect;

import bluedart.api.utils.ReflectionHelper;

import java.lang.reflect.Field;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.world.World;

/**
 * Reaches the skeleton's private ranged attack AI task (aiArrowAttack, field_85037_d).
 */
public class SkeletonNerfer
{
	public static Field arrowAI;

	/**
	 * Looks the field up; it stays null if the host has no such field.
	 */
	public static void loadAccess(World world)
	{
		arrowAI = ReflectionHelper.getField(EntitySkeleton.class, "field_85037_d");
	}
}

package bluedart.core.reflect;

import bluedart.api.utils.ReflectionHelper;

import java.lang.reflect.Field;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Reaches the player's forward movement (moveForward, field_70701_bs, declared on
 * EntityLivingBase).
 */
public class PlayerReflector
{
	public static Field move;

	/**
	 * Looks the field up; it stays null if the host has no such field.
	 */
	public static void loadAccess(World world)
	{
		move = ReflectionHelper.getField(EntityPlayer.class, "field_70701_bs");
	}
}

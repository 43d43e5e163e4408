package bluedart.core.reflect;

import bluedart.api.utils.ReflectionHelper;

import java.lang.reflect.Field;

import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.world.World;

/**
 * Reaches a witch's attack timer (attackTime, field_70724_aR, declared on a superclass) by
 * reflection, and burns baned witches.
 */
public class WitchBurner
{
	public static Field attackTime;

	/**
	 * Looks the field up; it stays null if the host has no such field.
	 */
	public static void loadAccess(World world)
	{
		attackTime = ReflectionHelper.getField(EntityWitch.class, "field_70724_aR");
	}

	/**
	 * Keeps the witch from attacking for 100 ticks and sets her alight for a second. Called every
	 * tick while she is baned, with her potions already taken away, so she keeps burning.
	 */
	public static void burnWitch(EntityWitch witch)
	{
		if (attackTime == null)
			loadAccess(witch.field_70170_p);

		try
		{
			if (attackTime != null)
				attackTime.setInt(witch, 100);
		}
		catch (Exception e) {}

		witch.func_70015_d(1);
	}
}

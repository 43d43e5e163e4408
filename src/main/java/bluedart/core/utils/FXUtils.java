package bluedart.core.utils;

import bluedart.client.fx.FXIce;
import bluedart.proxy.ProxyCommon;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Particle effects, spawned through the world (and the effect renderer for the mod's own ice
 * particles), and the quad drawing the magic meter uses. Worlds that do not render ignore the
 * particles.
 */
public class FXUtils
{
	/**
	 * Colours a random sparkle picks from.
	 */
	private static final int[] PARTICLE_COLORS = { 0xFF0000, 0xFF8000, 0xFFFF00, 0x00FF00, 0x00FFFF, 0x0000FF, 0xFF00FF, 0xFFFFFF };

	private static Random rand = ProxyCommon.rand;

	public static int randomParticleColor()
	{
		return PARTICLE_COLORS[rand.nextInt(PARTICLE_COLORS.length)];
	}

	/**
	 * Coloured sparkles. With inBlock the sparkles fill the block whose corner is x, y, z; otherwise
	 * they gather around the point. The type widens the spread: 0 tight, 1 normal, 2 wide.
	 */
	public static void makeShiny(World world, double x, double y, double z, int type, int color, int count, boolean inBlock)
	{
		double spread = 0.5D + 0.25D * type;

		for (int i = 0; i < count; i++)
		{
			double posX = inBlock ? x + rand.nextDouble() : x + (rand.nextDouble() - 0.5D) * spread;
			double posY = inBlock ? y + rand.nextDouble() : y + (rand.nextDouble() - 0.5D) * spread;
			double posZ = inBlock ? z + rand.nextDouble() : z + (rand.nextDouble() - 0.5D) * spread;
			spawnColored(world, posX, posY, posZ, color);
		}
	}

	/**
	 * Wing beat: clouds pushed out and down from under the player.
	 */
	public static void makeWingEffects(World world, double x, double y, double z, int count)
	{
		for (int i = 0; i < count; i++)
		{
			double velX = (rand.nextDouble() * 2.0D - 1.0D) * 0.25D;
			double velZ = (rand.nextDouble() * 2.0D - 1.0D) * 0.25D;
			world.func_72869_a("cloud", x, y, z, velX, -0.1D, velZ);
		}
	}

	/**
	 * Ender line from the player's position back to prevX, prevY, prevZ, as after a teleport. With
	 * sound the teleport sound plays at the player.
	 */
	public static void makeEnderEffects(EntityPlayer player, double prevX, double prevY, double prevZ, int count, boolean sound)
	{
		makeEnderEffects(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, prevX, prevY, prevZ, count, sound);
	}

	/**
	 * Portal particles spread along the line from x, y, z to prevX, prevY, prevZ.
	 */
	public static void makeEnderEffects(EntityPlayer player, double x, double y, double z, double prevX, double prevY, double prevZ, int count, boolean sound)
	{
		World world = player.field_70170_p;

		for (int i = 0; i < count; i++)
		{
			double along = rand.nextDouble();
			double posX = prevX + (x - prevX) * along + (rand.nextDouble() - 0.5D);
			double posY = prevY + (y - prevY) * along + rand.nextDouble() * player.field_70131_O;
			double posZ = prevZ + (z - prevZ) * along + (rand.nextDouble() - 0.5D);
			world.func_72869_a("portal", posX, posY, posZ, (rand.nextDouble() - 0.5D) * 2.0D, -rand.nextDouble(), (rand.nextDouble() - 0.5D) * 2.0D);
		}

		if (sound)
		{
			world.func_72956_a(player, "mob.endermen.portal", 1.0F, DartUtils.randomPitch());
		}
	}

	/**
	 * Portal burst around a point.
	 */
	public static void makeEnderEffects(World world, double x, double y, double z, int count)
	{
		for (int i = 0; i < count; i++)
		{
			world.func_72869_a("portal", x + (rand.nextDouble() - 0.5D), y + rand.nextDouble() * 2.0D, z + (rand.nextDouble() - 0.5D), (rand.nextDouble() - 0.5D) * 2.0D, -rand.nextDouble(), (rand.nextDouble() - 0.5D) * 2.0D);
		}
	}

	/**
	 * Transmutation puff of clouds; type 1 is the full-block puff, any other type a small one.
	 */
	public static void makeChangeEffects(World world, double x, double y, double z, int type, int count)
	{
		double size = type == 1 ? 1.0D : 0.5D;

		for (int i = 0; i < count; i++)
		{
			double velX = (rand.nextDouble() * 2.0D - 1.0D) * 0.1D * size;
			double velY = (rand.nextDouble() * 2.0D - 1.0D) * 0.1D * size;
			double velZ = (rand.nextDouble() * 2.0D - 1.0D) * 0.1D * size;
			world.func_72869_a("cloud", x + rand.nextDouble() * size, y + rand.nextDouble() * size, z + rand.nextDouble() * size, velX, velY, velZ);
		}
	}

	/**
	 * Flames licking up from a block.
	 */
	public static void spawnFlameFX(World world, int x, int y, int z)
	{
		for (int i = 0; i < 8; i++)
		{
			double posX = x + rand.nextDouble();
			double posY = y + rand.nextDouble();
			double posZ = z + rand.nextDouble();
			world.func_72869_a("flame", posX, posY, posZ, 0.0D, 0.05D, 0.0D);
			world.func_72869_a("smoke", posX, posY + 0.25D, posZ, 0.0D, 0.05D, 0.0D);
		}
	}

	/**
	 * Snow kicked up behind a skater.
	 */
	public static void makeSkateEffects(World world, double x, double y, double z, int count)
	{
		for (int i = 0; i < count; i++)
		{
			world.func_72869_a("snowshovel", x + (rand.nextDouble() - 0.5D), y, z + (rand.nextDouble() - 0.5D), 0.0D, 0.1D, 0.0D);
		}
	}

	/**
	 * Coloured sparkles filling a ball of the given radius (area); sub type 1 keeps them on its
	 * shell.
	 */
	public static void makeWWEffects(World world, double x, double y, double z, int color, int subType, int amount, int area)
	{
		double radius = area > 0 ? area : 1.0D;

		for (int i = 0; i < amount; i++)
		{
			double dirX = rand.nextGaussian();
			double dirY = rand.nextGaussian();
			double dirZ = rand.nextGaussian();
			double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);

			if (length == 0.0D)
			{
				continue;
			}

			double dist = subType == 1 ? radius : radius * rand.nextDouble();
			spawnColored(world, x + dirX / length * dist, y + dirY / length * dist, z + dirZ / length * dist, color);
		}
	}

	/**
	 * Healing sparkles rising around an entity; sub type 1 adds hearts.
	 */
	public static void makeCureEffects(World world, double x, double y, double z, int subType, int color, int amount)
	{
		for (int i = 0; i < amount; i++)
		{
			double posX = x + (rand.nextDouble() - 0.5D);
			double posY = y + rand.nextDouble() * 2.0D;
			double posZ = z + (rand.nextDouble() - 0.5D);
			world.func_72869_a("happyVillager", posX, posY, posZ, 0.0D, 0.05D, 0.0D);

			if (subType == 1 && i % 4 == 0)
			{
				world.func_72869_a("heart", posX, posY, posZ, 0.0D, 0.05D, 0.0D);
			}
		}
	}

	/**
	 * Charging: particles drawn in toward the point; with colored each also leaves a spark of the
	 * colour. A sub type above 0 widens the gathering radius.
	 */
	public static void makeChargeEffects(World world, double x, double y, double z, int subType, int color, int amount, boolean colored)
	{
		double radius = 1.0D + subType;

		for (int i = 0; i < amount; i++)
		{
			double offX = (rand.nextDouble() * 2.0D - 1.0D) * radius;
			double offY = (rand.nextDouble() * 2.0D - 1.0D) * radius;
			double offZ = (rand.nextDouble() * 2.0D - 1.0D) * radius;
			world.func_72869_a("enchantmenttable", x, y, z, offX, offY, offZ);

			if (colored)
			{
				spawnColored(world, x + offX * 0.5D, y + offY * 0.5D, z + offZ * 0.5D, color);
			}
		}
	}

	/**
	 * Flames and smoke over an area of the given radius.
	 */
	public static void makeHeatEffects(World world, double x, double y, double z, int amount, int area)
	{
		double radius = area > 0 ? area : 0.5D;

		for (int i = 0; i < amount; i++)
		{
			double posX = x + (rand.nextDouble() * 2.0D - 1.0D) * radius;
			double posY = y + rand.nextDouble() * (radius + 1.0D);
			double posZ = z + (rand.nextDouble() * 2.0D - 1.0D) * radius;
			world.func_72869_a("flame", posX, posY, posZ, 0.0D, 0.02D, 0.0D);

			if (i % 2 == 0)
			{
				world.func_72869_a("smoke", posX, posY, posZ, 0.0D, 0.05D, 0.0D);
			}
		}
	}

	/**
	 * The mod's ice particles (FXIce of the sub type) over an area of the given radius.
	 */
	public static void makeIceEffects(World world, double x, double y, double z, int subType, int amount, int area)
	{
		Minecraft mc = Minecraft.func_71410_x();

		if (mc == null || mc.field_71452_i == null)
		{
			return;
		}

		double radius = area > 0 ? area : 0.5D;

		for (int i = 0; i < amount; i++)
		{
			double posX = x + (rand.nextDouble() * 2.0D - 1.0D) * radius;
			double posY = y + (rand.nextDouble() * 2.0D - 1.0D) * radius;
			double posZ = z + (rand.nextDouble() * 2.0D - 1.0D) * radius;
			mc.field_71452_i.func_78873_a(new FXIce(world, posX, posY, posZ, subType));
		}
	}

	/**
	 * A firework burst of one random colour.
	 */
	public static void randomFireworkAt(World world, double x, double y, double z)
	{
		int color = randomParticleColor();

		for (int i = 0; i < 24; i++)
		{
			double velX = rand.nextGaussian() * 0.15D;
			double velY = rand.nextGaussian() * 0.15D;
			double velZ = rand.nextGaussian() * 0.15D;
			world.func_72869_a("fireworksSpark", x, y, z, velX, velY, velZ);
			spawnColored(world, x + velX * 4.0D, y + velY * 4.0D, z + velZ * 4.0D, color);
		}
	}

	/**
	 * Draws a w by h part of the bound 256x256 texture, from u, v, at x, y and depth z.
	 */
	public static void drawTexturedQuad(int x, int y, int u, int v, int width, int height, double z)
	{
		float scale = 1.0F / 256.0F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + height, z, u * scale, (v + height) * scale);
		tessellator.func_78374_a(x + width, y + height, z, (u + width) * scale, (v + height) * scale);
		tessellator.func_78374_a(x + width, y, z, (u + width) * scale, v * scale);
		tessellator.func_78374_a(x, y, z, u * scale, v * scale);
		tessellator.func_78381_a();
	}

	/**
	 * Redstone dust carries its colour in the motion arguments, which is how vanilla colours it.
	 */
	private static void spawnColored(World world, double x, double y, double z, int color)
	{
		float red = (color >> 16 & 255) / 255.0F;
		float green = (color >> 8 & 255) / 255.0F;
		float blue = (color & 255) / 255.0F;
		// A red of exactly 0 would be drawn as plain red.
		world.func_72869_a("reddust", x, y, z, Math.max(red, 0.01F), green, blue);
	}
}

package bluedart.core.plugin;

import bluedart.DartCraft;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraftforge.oredict.OreDictionary;

/**
 * What the Force Wrench may do: blocks it picks up as they are, and tile entities it never boxes
 * (nor do machines pull items from them). Every boxing is logged.
 */
public class DartPluginForceWrench
{
	/**
	 * Blocks without a tile entity that the wrench picks up whole, although breaking them drops
	 * nothing or something else.
	 */
	public static ArrayList<ItemStack> dismantleable = new ArrayList<ItemStack>();

	/**
	 * Spawners go through the spawner path of the wrench, never into a tile box.
	 */
	public static ArrayList<Class> tileBlacklist = new ArrayList<Class>();

	static
	{
		dismantleable.add(new ItemStack(Block.field_71946_M, 1, OreDictionary.WILDCARD_VALUE));
		dismantleable.add(new ItemStack(Block.field_72036_aT, 1, OreDictionary.WILDCARD_VALUE));
		dismantleable.add(new ItemStack(Block.field_72093_an, 1, OreDictionary.WILDCARD_VALUE));
		dismantleable.add(new ItemStack(Block.field_71980_u, 1, OreDictionary.WILDCARD_VALUE));

		tileBlacklist.add(TileEntityMobSpawner.class);
	}

	public static boolean isBlockDismantleable(ItemStack stack)
	{
		for (ItemStack check : dismantleable)
		{
			if (OreDictionary.itemMatches(check, stack, false))
				return true;
		}

		return false;
	}

	/**
	 * Also true for subclasses of a blacklisted tile.
	 */
	public static boolean isTileBlacklisted(Class tileClass)
	{
		for (Class check : tileBlacklist)
		{
			if (check.isAssignableFrom(tileClass))
				return true;
		}

		return false;
	}

	public static void logWrenching(EntityPlayer player, TileEntity tile)
	{
		DartCraft.dartLog.info(player.field_71092_bJ + " Force Wrenched " + tile.getClass().getName() + " at " + tile.field_70329_l + ", "
				+ tile.field_70330_m + ", " + tile.field_70327_n + " in dimension " + player.field_71093_bK + ".");
	}
}

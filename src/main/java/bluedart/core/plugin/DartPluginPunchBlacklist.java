package bluedart.core.plugin;

import java.util.ArrayList;

import net.minecraft.block.Block;

/**
 * Blocks that Force-upgraded bare hands may neither harvest nor dig faster: bedrock and
 * obsidian.
 */
public class DartPluginPunchBlacklist
{
	/**
	 * Block ids; every metadata of a listed block is blacklisted.
	 */
	public static ArrayList<Integer> blacklist = new ArrayList<Integer>();

	static
	{
		blacklist.add(Block.field_71986_z.field_71990_ca);
		blacklist.add(Block.field_72089_ap.field_71990_ca);
	}

	public static boolean isBlacklisted(Block block, int meta)
	{
		return block != null && blacklist.contains(block.field_71990_ca);
	}
}

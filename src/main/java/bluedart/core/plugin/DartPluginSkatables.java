package bluedart.core.plugin;

import java.util.ArrayList;

import net.minecraft.block.Block;

/**
 * Blocks a player with the Speed upgrade skates on: ice.
 */
public class DartPluginSkatables
{
	public static ArrayList<Integer> skatables = new ArrayList<Integer>();

	static
	{
		skatables.add(Block.field_72036_aT.field_71990_ca);
	}

	public static boolean isSkatable(int blockID)
	{
		return skatables.contains(blockID);
	}
}

// Plain stand-in of Minecraft 1.6.4 (net.minecraft.stats.StatList) for running this mod; not the host's code.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class StatList
{
	/** oneShotStats: stats by id */
	public static Map<Integer, StatBase> field_75942_a = new HashMap<Integer, StatBase>();

	/** mineBlockStatArray: the "blocks mined" stat of each vanilla block */
	public static StatBase[] field_75934_C = new StatBase[4096];

	static
	{
		for (int id = 1; id < 256; id++)
		{
			if (Block.field_71973_m[id] != null)
			{
				field_75934_C[id] = new StatBase(16777216 + id, "stat.mineBlock." + id).func_75971_g();
			}
		}
	}
}

// Plain stand-in of Minecraft 1.6.4 (net.minecraft.stats.Achievement) for running this mod; not the host's code.
package net.minecraft.stats;

import net.minecraft.item.ItemStack;

public class Achievement extends StatBase
{
	public Achievement(int id, String name, int column, int row, ItemStack icon, Achievement parent)
	{
		super(5242880 + id, "achievement." + name);
	}

	/** setIndependent (only the achievement screen reads it) */
	public Achievement func_75986_a()
	{
		return this;
	}
}

// Plain stand-in of Forge (net.minecraftforge.common.AchievementPage) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.stats.Achievement;

/**
 * A named page of achievements; registered pages are kept in pages.
 */
public class AchievementPage
{
	public static final List<AchievementPage> pages = new ArrayList<AchievementPage>();

	public final String name;
	public final List<Achievement> achievements;

	public AchievementPage(String name, Achievement... achievements)
	{
		this.name = name;
		this.achievements = new ArrayList<Achievement>(Arrays.asList(achievements));
	}

	public static void registerAchievementPage(AchievementPage page)
	{
		pages.add(page);
	}
}

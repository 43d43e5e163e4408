package bluedart.core.achievement;

import bluedart.block.DartBlock;
import bluedart.item.DartItem;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/**
 * The mod's achievements, on their own page. They are made on first use (or by load), once the
 * items they show exist, and are looked up by name.
 */
public class DartPluginAchievements
{
	public static HashMap<String, Achievement> achievements = new HashMap<String, Achievement>();

	public static AchievementPage page;

	private static final int BASE_ID = 7280;

	private static int nextID = BASE_ID;

	/**
	 * Makes and registers every achievement and their page, once.
	 */
	public static void load()
	{
		if (page != null)
			return;

		Achievement getGems = add("getGems", 0, 0, new ItemStack(DartItem.gemForce), null);
		Achievement makeIngots = add("makeIngots", 2, 0, new ItemStack(DartItem.ingotForce), getGems);
		Achievement makeSticks = add("makeSticks", 2, 2, new ItemStack(DartItem.forceStick), makeIngots);
		Achievement makeRod = add("makeRod", 4, 2, new ItemStack(DartItem.forceRod), makeSticks);
		add("transmuteSapling", 6, 2, new ItemStack(DartBlock.forceSapling), makeRod);
		add("makeWither", 6, 4, new ItemStack(Item.field_82792_bS), makeRod);
		Achievement upgradeTome = add("upgradeTome", 4, 0, new ItemStack(DartItem.forceTome), makeIngots);
		add("infuser", 6, 0, new ItemStack(DartBlock.blockInfuser), upgradeTome);
		Achievement makePack = add("makePack", 2, -2, new ItemStack(DartItem.forcePack), makeIngots);
		add("makeClipboard", 4, -2, new ItemStack(DartItem.clipboard), makePack);
		add("quiver", 6, -2, new ItemStack(DartItem.forceArrow), makePack);
		add("mudora", 0, 2, new ItemStack(DartItem.mudora), getGems);
		add("shearAnimals", 0, -2, new ItemStack(DartItem.forceShears), getGems);

		page = new AchievementPage("DartCraft", achievements.values().toArray(new Achievement[achievements.size()]));
		AchievementPage.registerAchievementPage(page);
	}

	private static Achievement add(String name, int x, int y, ItemStack icon, Achievement parent)
	{
		Achievement achievement = new Achievement(nextID++, name, x, y, icon, parent);

		// The first one needs no other achievement before it.
		if (parent == null)
			achievement.func_75986_a();

		achievement.func_75971_g();
		achievements.put(name, achievement);
		return achievement;
	}

	/**
	 * Gives the player the achievement of that name; unknown names do nothing.
	 */
	public static void addToPlayer(String name, EntityPlayer player)
	{
		if (name == null || player == null)
			return;

		load();

		Achievement achievement = achievements.get(name);

		if (achievement != null)
			player.func_71064_a(achievement, 1);
	}
}

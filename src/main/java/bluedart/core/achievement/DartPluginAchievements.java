/*
 * Builds the mod's achievement tree at load: each add call makes one achievement with the next
 * free id, stores it by name and returns it, and that returned object becomes the parent of later
 * calls, so a parent must be added before its children. The page is then built from the map, and
 * addToPlayer awards an achievement by that same name.
 */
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
 * The mod's achievements, on their own page, made by load once the items they show exist and
 * looked up by name.
 */
public class DartPluginAchievements
{
	public static HashMap<String, Achievement> achievements = new HashMap<String, Achievement>();

	/**
	 * Id given to the first achievement; each add takes the current value and then increments it,
	 * so the thirteen calls in load get consecutive ids and reordering them changes which id each
	 * name gets.
	 */
	private static int nextID = 7280;

	/**
	 * Makes and registers every achievement and their page.
	 */
	public static void load()
	{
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

		// The array follows the HashMap's iteration order, not the order of the add calls; each
		// achievement's grid place was already fixed by the x and y given to add.
		AchievementPage.registerAchievementPage(new AchievementPage("DartCraft", achievements.values().toArray(new Achievement[achievements.size()])));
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

	public static void addToPlayer(String name, EntityPlayer player)
	{
		// The name must be a key stored by add; HashMap.get returns null for any other name.
		player.func_71064_a(achievements.get(name), 1);
	}
}

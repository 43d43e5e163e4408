package bluedart.core.utils.upgrades;

import bluedart.item.DartItem;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Tags of the Force Tome. "type" tells the kind: an Upgrade Tome (1) holds the infusing level it
 * has reached ("level") and the experience toward the next ("exp"); an Experience Tome (2) holds
 * stored experience ("stored").
 */
public class TomeUtils
{
	public static final int TYPE_UPGRADE = 1;
	public static final int TYPE_EXPERIENCE = 2;

	/**
	 * Level of a fully mastered Upgrade Tome.
	 */
	public static final int MAX_LEVEL = 5;

	/**
	 * A new Upgrade Tome at level 1, or at MAX_LEVEL when mastered.
	 */
	public static NBTTagCompound initUpgradeComp(boolean mastered)
	{
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("type", TYPE_UPGRADE);
		comp.func_74768_a("level", mastered ? MAX_LEVEL : 1);
		comp.func_74768_a("exp", 0);
		return comp;
	}

	/**
	 * A new, empty Experience Tome.
	 */
	public static NBTTagCompound initExpComp()
	{
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("type", TYPE_EXPERIENCE);
		comp.func_74768_a("stored", 0);
		return comp;
	}

	/**
	 * The tome type of a Force Tome stack; 0 for anything else, an untagged tome or null.
	 */
	public static int getTomeType(ItemStack stack)
	{
		if (stack == null || stack.field_77993_c != DartItem.forceTome.field_77779_bT || !stack.func_77942_o())
		{
			return 0;
		}

		return stack.func_77978_p().func_74762_e("type");
	}
}

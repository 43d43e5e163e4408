// Plain stand-in of Minecraft 1.6.4 (net.minecraft.stats.Achievement) for running this mod; not the host's code.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Achievement extends StatBase
{
	/** Stand-in-only list of the registered achievements (vanilla's AchievementList.achievementList). */
	public static final List<Achievement> achievementList = new ArrayList<Achievement>();

	/** displayColumn */
	public final int field_75993_a;
	/** displayRow */
	public final int field_75991_b;
	/** parentAchievement */
	public final Achievement field_75992_c;
	/** theItemStack */
	public final ItemStack field_75990_d;
	/** isSpecial */
	private boolean isSpecial;

	public Achievement(int id, String name, int column, int row, Item icon, Achievement parent)
	{
		this(id, name, column, row, new ItemStack(icon), parent);
	}

	public Achievement(int id, String name, int column, int row, Block icon, Achievement parent)
	{
		this(id, name, column, row, new ItemStack(icon), parent);
	}

	public Achievement(int id, String name, int column, int row, ItemStack icon, Achievement parent)
	{
		super(5242880 + id, "achievement." + name);
		this.field_75990_d = icon;
		this.field_75993_a = column;
		this.field_75991_b = row;
		this.field_75992_c = parent;
	}

	/** setIndependent */
	public Achievement func_75986_a()
	{
		this.field_75972_f = true;
		return this;
	}

	/** setSpecial */
	public Achievement func_75987_b()
	{
		this.isSpecial = true;
		return this;
	}

	/** getSpecial */
	public boolean func_75984_f()
	{
		return this.isSpecial;
	}

	/** registerAchievement */
	@Override
	public Achievement func_75971_g()
	{
		super.func_75971_g();
		achievementList.add(this);
		return this;
	}

	@Override
	public boolean func_75967_d()
	{
		return true;
	}
}

// Plain stand-in of Minecraft 1.6.4 (net.minecraft.creativetab.CreativeTabs) for running this mod; not the host's code.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class CreativeTabs
{
	/** creativeTabArray */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

	private final int tabIndex;
	private final String tabLabel;

	/** Forge: a tab at the next free index */
	public CreativeTabs(String label)
	{
		this(field_78032_a.length, label);
	}

	public CreativeTabs(int index, String label)
	{
		if (index >= field_78032_a.length)
		{
			field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
		}
		this.tabIndex = index;
		this.tabLabel = label;
		field_78032_a[index] = this;
	}

	/** getTabIndex */
	public int func_78021_a()
	{
		return this.tabIndex;
	}

	/** getTabLabel */
	public String func_78013_b()
	{
		return this.tabLabel;
	}

	/** getTranslatedTabLabel */
	public String func_78024_c()
	{
		return "itemGroup." + this.tabLabel;
	}

	/** getTabIconItemIndex */
	public int func_78012_e()
	{
		return 1;
	}

	/** getIconItemStack */
	public ItemStack func_78016_d()
	{
		return new ItemStack(this.func_78012_e(), 1, 0);
	}
}

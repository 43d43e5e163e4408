// Plain stand-in of Minecraft 1.6.4 (net.minecraft.creativetab.CreativeTabs) for running this mod; not the host's code.
package net.minecraft.creativetab;

public class CreativeTabs
{
	private final String tabLabel;

	/** Forge: a tab at the next free index (no creative screen lists the tabs here) */
	public CreativeTabs(String label)
	{
		this.tabLabel = label;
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
}

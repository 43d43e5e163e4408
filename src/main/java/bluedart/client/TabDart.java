package bluedart.client;

import bluedart.item.DartItem;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;

/**
 * The mod's creative tab. Every DartItem, DartBlock and most other mod items put themselves here.
 */
public class TabDart extends CreativeTabs
{
	public static TabDart instance = new TabDart("dartcraft");

	public TabDart(String label)
	{
		super(label);
	}

	/**
	 * The tab shows the Force gem.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public int func_78012_e()
	{
		return DartItem.gemForce.field_77779_bT;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String func_78024_c()
	{
		return "DartCraft";
	}
}

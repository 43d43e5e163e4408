/*
 * Achievement subclass that also keeps a page count and an Object array of contents supplied later
 * through setContents.
 */
package bluedart.core.mudora;

import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;

public class AchievementMudora extends Achievement
{

	/**
	 * Null until setContents is called; getContents hands back this same array, not a copy.
	 */
	public Object[] contents;
	public int pages;
	
	public AchievementMudora(int id, String name, int x, int y, ItemStack displayIcon, Achievement parent, int pages)
	{
		super(id, name, x, y, displayIcon, null);
		func_75986_a();
		this.pages = pages;
	}
	
	public void setContents(Object[] contents) 
	{
		this.contents = contents;
	}

	public Object[] getContents()
	{
		return contents;
	}
	
}

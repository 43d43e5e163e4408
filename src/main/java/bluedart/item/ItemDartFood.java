/*
 * Defines food items that share DartItem's pattern: each one goes into the TabDart.instance tab,
 * records its name through either name setter, and registers its icon as "Dartcraft:" followed by
 * that name.
 */
package bluedart.item;

import bluedart.client.TabDart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;

public class ItemDartFood extends ItemFood {

	public ItemDartFood(int id, int hunger, float sat, boolean wolves) {
		super(id, hunger, sat, wolves);
		func_77637_a(TabDart.instance);
	}

	public ItemDartFood setUnlocalizedName(final String name){
		this.iconName = name;
		// It calls super directly, since the func_77655_b override routes back here and would
		// otherwise recurse without end.
		return (ItemDartFood) super.func_77655_b(name);
	}

	public String iconName;
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("Dartcraft:" + iconName);
	}

	@Override
	public Item func_77655_b(String name)
	{
		return this.setUnlocalizedName(name);
	}

}

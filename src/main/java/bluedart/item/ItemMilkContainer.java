/*
 * Drinkable container with three damage variants, 0 to 2, each with its own icon; damage 0 is
 * named "Milk Can" and the others "Milk Capsule". Icons are registered into the shared
 * IconDirectory.milkContainers array and read back by damage. On the simulating side, func_77849_c
 * calls func_70674_bp on the player.
 */
package bluedart.item;

import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class ItemMilkContainer extends ItemFood {

	public ItemMilkContainer(int id) {
		super(id, 0, 0, false);
		func_77848_i();
		func_77627_a(true);
		func_77625_d(64);
		func_77656_e(0);
		func_77637_a(TabDart.instance);
		func_77655_b("milkContainer");
	}

	@SideOnly(Side.CLIENT)
	/**
	 * Gets the icon for the given damage value
	 */
	public Icon func_77617_a(int damage) {
		// Damage must be 0, 1 or 2, the only indices func_94581_a fills and the only values
		// func_77633_a lists.
		return IconDirectory.milkContainers[damage];
	}

	public void func_94581_a(IconRegister reggie) {
		// Index i maps to texture "Dartcraft:milkCan" plus i, so damage 2 uses
		// "Dartcraft:milkCan2"; field_77791_bV is then set to the damage-0 icon.
		for(int i = 0; i < 3; ++i)
			IconDirectory.milkContainers[i] = reggie.func_94245_a("Dartcraft:milkCan" + i);

		this.field_77791_bV = IconDirectory.milkContainers[0];
	}

	@Override
	public String func_77628_j(ItemStack stack) {
		if(stack.func_77960_j() == 0) return "Milk Can";
		else return "Milk Capsule";
	}

	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.drink;
	}

	public void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
		if(!Proxies.common.isSimulating(world)) return;
		player.func_70674_bp();
	}

	@SideOnly(Side.CLIENT)
	public void func_77633_a(int id,CreativeTabs tab, List subItems){
		subItems.add(new ItemStack(this,1,0));
		subItems.add(new ItemStack(this,1,1));
		subItems.add(new ItemStack(this,1,2));
	}
}

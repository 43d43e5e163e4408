/*
 * Defines a single-stack item that, on right-click on the simulating side, opens GUI id 4 through
 * the mod instance at the player's position.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEnderPack extends DartItem {

    public static final int packSize = 27;

    public ItemEnderPack(int id) {

	super(id);
	this.func_77625_d(1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77633_a(int id, CreativeTabs tabs, List itemList) {

	// The creative tab lists one plain stack with no tag.
	itemList.add(new ItemStack(this, 1));
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

	if (Proxies.common.isSimulating(world)) {
	    // The player's coordinates are cast to int, which truncates toward zero rather than
	    // flooring negative positions.
	    player.openGui(DartCraft.instance, 4, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
	}

	return stack;
    }

}

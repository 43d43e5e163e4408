/*
 * Fortune cookie food whose func_77849_c gives the player one DartItem.fortune stack, but only
 * when Proxies.common reports the world as simulating; its tooltip is the fixed line "Eat me."
 */
package bluedart.item;

import bluedart.core.utils.DartUtils;
import bluedart.proxy.Proxies;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemFortuneCookie extends ItemDartFood {

	public ItemFortuneCookie(int id) {
		super(id, 2, 0.25F, false);
		func_77625_d(16);
		func_77848_i();
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player,List list, boolean display) {
		list.add("Eat me.");
	}

	public void func_77849_c(ItemStack stack, World world,EntityPlayer player) {
		if(!Proxies.common.isSimulating(world))
			return;
		ItemStack fortune = new ItemStack(DartItem.fortune,1);
		// When func_70441_a on field_71071_by returns false, the stack is dropped instead; each
		// coordinate is cast to int, which truncates toward zero, so -3.7 becomes -3.
		if(!player.field_71071_by.func_70441_a(fortune))
			DartUtils.dropItem(fortune,world, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
	}
}

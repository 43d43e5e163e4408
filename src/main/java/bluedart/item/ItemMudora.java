/*
 * Single-stack rare item with a fixed tooltip whose func_77659_a opens GUI id 19 through
 * DartCraft.instance. Its icon registration also stores an extra background icon in IconDirectory
 * beside its own.
 */
package bluedart.item;

import bluedart.DartCraft;
import bluedart.client.IconDirectory;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemMudora extends DartItem {

	public ItemMudora(int id) {
		super(id);
		func_77625_d(1);
		setUnlocalizedName("mudora");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player,List tooltip, boolean display){
		tooltip.add("DartCraft 101");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack){
		return EnumRarity.rare;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if(world == null) return stack;
		if(player == null) return stack;
		// The GUI opens only when isSimulating is false; a null world, a null player and the
		// simulating side all return the stack untouched, as does the open path.
		if(Proxies.common.isSimulating(world)) return stack;
		// The player's position is truncated to int, so an x of 10.9 is passed as 10.
		player.openGui(DartCraft.instance, 19, world, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
		return stack;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister reggie) {
		super.func_94581_a(reggie);

		IconDirectory.mudoraBg = reggie.func_94245_a("Dartcraft:mudoraBg");
	}
}

package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Force Clipboard: a portable 3x3 crafting grid kept in the item (GUI 0). It opens on
 * right-click or with the "Clipboard" key; the stack is found again by its "ID" tag.
 */
public class ItemClipboard extends DartItem
{
	public static final int SIZE = 9;

	public ItemClipboard(int id)
	{
		super(id);
		this.setUnlocalizedName("clipboard");
		this.func_77625_d(1);
	}

	/**
	 * The server gives each clipboard its grid and a random ID the first time it is carried.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		if (!Proxies.common.isSimulating(world))
			return;

		ItemInventoryUtils.initializeInv(stack, SIZE, SIZE);
		NBTTagCompound comp = stack.func_77978_p();
		if (!comp.func_74764_b("ID"))
			comp.func_74768_a("ID", ProxyCommon.rand.nextInt());
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (!stack.func_77942_o())
			return stack;

		// The ID goes into the player's data as "toOpen" so the GUI handler finds this clipboard.
		player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));
		if (Proxies.common.isSimulating(world))
			player.openGui(DartCraft.instance, 0, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		return stack;
	}
}

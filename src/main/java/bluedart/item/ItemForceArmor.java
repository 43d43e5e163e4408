package bluedart.item;

import bluedart.DartCraft;
import bluedart.api.ISocketableTool;
import bluedart.client.TabDart;
import bluedart.client.model.ModelForceArmor;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumHelper;

/**
 * Force Armor: cap (type 0), tunic (1), pants (2) and boots (3). Each piece holds one upgrade
 * socket, filled like a Power Saw's (sneak on the ground and right-click, GUI 6); the handlers add
 * up the socketed upgrades of the worn pieces. The cap is drawn with the hat model.
 */
public class ItemForceArmor extends ItemArmor implements ISocketableTool
{
	public static final String[] names = new String[] { "forceCap", "forceTunic", "forcePants", "forceBoots" };

	public static EnumArmorMaterial material = EnumHelper.addArmorMaterial("FORCE", 25, new int[] { 3, 7, 5, 3 }, 0);

	public ItemForceArmor(int id, int armorType)
	{
		super(id, material, 0, armorType);
		this.func_77637_a(TabDart.instance);
		this.func_77655_b(names[armorType]);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		initSockets(stack, world, socketCount());
	}

	/**
	 * On the server, gives a socketed item its empty socket list and a random ID the first time it
	 * is carried, as the Power Saw does.
	 */
	public static void initSockets(ItemStack stack, World world, int sockets)
	{
		if (!Proxies.common.isSimulating(world))
			return;

		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());

		NBTTagCompound comp = stack.func_77978_p();
		if (!comp.func_74764_b("contents"))
		{
			NBTTagList contents = new NBTTagList();
			for (int i = 0; i < sockets; i++)
			{
				NBTTagCompound itemComp = new NBTTagCompound();
				itemComp.func_74774_a("Slot", (byte) i);
				contents.func_74742_a(itemComp);
			}
			comp.func_74782_a("contents", contents);
			comp.func_74768_a("size", sockets);
		}
		if (!comp.func_74764_b("ID"))
			comp.func_74768_a("ID", ProxyCommon.rand.nextInt());
	}

	/**
	 * Sneaking on the ground opens the socket screen; otherwise the piece is put on as usual.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.func_70093_af() && player.field_70122_E)
			return openSockets(stack, world, player);
		return super.func_77659_a(stack, world, player);
	}

	/**
	 * Opens the socket screen (GUI 6) for a socketed item that has its ID.
	 */
	public static ItemStack openSockets(ItemStack stack, World world, EntityPlayer player)
	{
		if (stack.func_77942_o())
		{
			player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));
			if (Proxies.common.isSimulating(world))
				player.openGui(DartCraft.instance, 6, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		}
		return stack;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot)
	{
		return this.field_77881_a == 0 ? ModelForceArmor.instance : null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister reggie)
	{
		this.field_77791_bV = reggie.func_94245_a("Dartcraft:" + names[this.field_77881_a]);
	}

	@Override
	public int socketCount()
	{
		return 1;
	}

	@Override
	public int[] validSockets()
	{
		return new int[] { ForceUpgradeManager.FORCE.getID(), ForceUpgradeManager.WING.getID(), ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.DAMAGE.getID(), ForceUpgradeManager.STURDY.getID() };
	}
}

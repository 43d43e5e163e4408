/*
 * Implements a card item that carries a 16-slot contents list, a random ID, an optional custom
 * name and force upgrades. The update tick creates the tag and ID. func_77659_a records the card's
 * ID in the player's "DartCraft" entity data under "toOpen" and then opens one of two GUIs. The
 * upgrades present choose the icon, limited to the four that validUpgrades allows.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class ItemMemberCard extends DartItem implements IForceUpgradable
{
	/**
	 * Number of slot entries written into the "contents" list.
	 */
	public static final int SIZE = 16;

	public ItemMemberCard(int id)
	{
		super(id);
		func_77625_d(1);
		func_77637_a(TabDart.instance);
		setUnlocalizedName("memberCard");
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{

		// An untagged card gets the full empty inventory. A tagged card lacking "ID" gets only a
		// random ID.
		if (stack == null) return;

		if (!stack.func_77942_o()) initCompound(stack);

		if (!stack.func_77978_p().func_74764_b("ID")) stack.func_77978_p().func_74768_a("ID", new Random().nextInt());
	}

	/**
	 * Replaces the stack's whole tag with one holding "contents", so it must run only while the
	 * stack has no tag.
	 */
	private void initCompound(ItemStack stack)
	{

		NBTTagCompound comp = new NBTTagCompound();

		NBTTagList contents = new NBTTagList();

		// Each entry holds only its "Slot" byte, 0 to 15, marking all sixteen slots as empty.
		for (int i = 0; i < SIZE; i++)
		{
			NBTTagCompound itemComp = new NBTTagCompound();
			itemComp.func_74774_a("Slot", (byte) i);
			contents.func_74742_a(itemComp);
		}

		comp.func_74782_a("contents", contents);

		stack.func_77982_d(comp);
	}

	@Override
	public String func_77628_j(ItemStack stack)
	{
		if (!stack.func_77942_o())
		{
			return super.func_77628_j(stack);
		}

		// The "name" string from the tag overrides the default name when it is non-empty.
		String name = stack.func_77978_p().func_74779_i("name");

		if (name == null || name.equals(""))
		{
			return super.func_77628_j(stack);
		}

		return name;
	}

	@SideOnly (Side.CLIENT)
	public boolean func_77623_v()
	{
		return true;
	}

	@Override
	public Icon getIcon(ItemStack stack, int pass)
	{
		// The first upgrade found in the order Craft, Force, Forge, Heat picks icons 1 to 4. With
		// none of them, the default icon 0 shows.
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
		if (upgrades.func_74764_b("Craft"))
		{
			return IconDirectory.cards[1];
		}
		else
			if (upgrades.func_74764_b("Force"))
			{
				return IconDirectory.cards[2];
			}
			else
				if (upgrades.func_74764_b("Forge"))
				{
					return IconDirectory.cards[3];
				}
				else
					if (upgrades.func_74764_b("Heat"))
					{
						return IconDirectory.cards[4];
					}
		return super.getIcon(stack, pass);
	}

	@Override
	@SideOnly (Side.CLIENT)
	public void func_94581_a(IconRegister iconRegister)
	{
		// One icon is registered per entry of IconDirectory.cards, named memberCard0 and upward.
		// This must cover index 4 for getIcon.
		for (int i = 0; i < IconDirectory.cards.length; i++)
		{
			IconDirectory.cards[i] = iconRegister.func_94245_a("Dartcraft:memberCard" + i);
		}
		field_77791_bV = IconDirectory.cards[0];
	}

	@Override
	public boolean func_77651_p()
	{
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{

		if (stack.func_77942_o())
		{
			// Storing the card's ID under "toOpen" before opening a GUI lets the player's data
			// identify which card is open.
			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");

			dartTag.func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));

			// The returned compound is not used here.
			UpgradeHelper.getUpgradeCompound(stack);
			// Sneaking opens the upgrade GUI, otherwise the card's inventory GUI
			if (!Proxies.common.isSimulating(world) && player.func_70093_af())
			{
				player.openGui(DartCraft.instance, 13, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
			}
			if (Proxies.common.isSimulating(world) && !player.func_70093_af())
			{
				player.openGui(DartCraft.instance, 12, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
			}
		}

		return stack;
	}

	@Override
	public int[] validUpgrades()
	{
		// These four IDs match the four upgrade keys that getIcon checks.
		return new int[] { ForceUpgradeManager.CRAFT.getID(), ForceUpgradeManager.FORCE.getID(), ForceUpgradeManager.FORGE.getID(), ForceUpgradeManager.HEAT.getID() };
	}
}

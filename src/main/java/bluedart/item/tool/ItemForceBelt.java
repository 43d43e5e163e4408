/*
 * Models an eight-slot belt whose items live in a contents list in the stack's NBT. On each server
 * update it seeds that list and an ID. A tick counter stored in the tag makes it, about every 100
 * updates, repair force consumers and refresh bacon items inside it. Right-click opens one of two
 * GUIs depending on sneaking and side, and a Sturdy upgrade makes a dropped belt spawn as a custom
 * item entity.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.IForceConsumer;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityInvincibleItem;
import bluedart.gui.storage.ContainerBelt;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class ItemForceBelt extends DartItem implements IForceUpgradable {

	public ItemForceBelt(int id) {
		super(id);
		// Stack size is capped at one, since each belt carries its own inventory in NBT.
		func_77625_d(1);
		func_77664_n();

		setUnlocalizedName("forceBelt");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean holding) {
		if (!item.func_77942_o()) {
			return;
		}

		// Index 2 is removed before index 1, so the earlier removal does not shift the second
		// target.
		if (list.size() > 2 && list.get(2) != null) {
			list.remove(2);
		}
		if (list.size() > 1 && list.get(1) != null) {
			list.remove(1);
		}

		// The slot count shows only while Shift is held.
		if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
			list.add("" + filledSlots(item) + "/8 slots");
		}

	}

	private int filledSlots(ItemStack item) {
		NBTTagCompound compound = item.func_77978_p();
		if (compound == null) {
			return 0;
		}

		// Counts only entries that decode to a stack; the placeholders written by
		// initializeCompound carry just a slot byte.
		NBTTagList tagList = compound.func_74761_m("contents");
		if (tagList == null) {
			return 0;
		}

		int filled = 0;
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			if (tagList.func_74743_b(i) instanceof NBTTagCompound) {
				NBTTagCompound tempComp = (NBTTagCompound) tagList.func_74743_b(i);
				ItemStack tempStack = ItemStack.func_77949_a(tempComp);
				if (tempStack != null) {
					filled++;
				}
			}
		}

		return filled;
	}

	@Override
	public void func_77663_a(ItemStack item, World world, Entity entity, int slot, boolean held) {
		if (item == null) {
			return;
		}

		// Setup and repairs run only on the simulating side, so the counter and repairs are not
		// doubled on the client.
		if (!Proxies.common.isSimulating(world)) {
			return;
		}

		if (!item.func_77942_o()) {
			item.func_77982_d(new NBTTagCompound());
		}

		NBTTagCompound comp = item.func_77978_p();
		if (!comp.func_74764_b("ID")) {
			comp.func_74768_a("ID", new Random().nextInt());
		}

		if (!comp.func_74764_b("contents")) {
			initializeCompound(item);
		}

		//Make the belt auto repair stuff.
		comp.func_74768_a("check", comp.func_74762_e("check") + 1);
		if (comp.func_74762_e("check") >= 100 && entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			ItemInventory inv = new ItemInventory(8, item);
			boolean repaired = false;
			// Repairs are skipped while the belt's own container is open, so they do not run while
			// that container is in use.
			if (inv.func_70302_i_() > 0 && !(player.field_71070_bA instanceof ContainerBelt)) {
				for (int i = 0; i < inv.func_70302_i_(); ++i) {
					ItemStack itemstack = inv.func_70301_a(i);
					if (itemstack != null && itemstack.func_77973_b() instanceof IForceConsumer) {
						// The inventory is saved only after a successful repair, writing the
						// changed stack back into the belt's NBT.
						if (((IForceConsumer) itemstack.func_77973_b()).attemptRepair(itemstack)) {
							inv.save();
						}
					}
					if (itemstack != null && itemstack.func_77973_b() instanceof ItemBaconator && itemstack.func_77942_o()) {
						// A bacon item gets its timer reset to the class value and one update of
						// its own, then the inventory is saved.
						itemstack.func_77978_p().func_74768_a("baconTime", ItemBaconator.baconTime);
						((ItemBaconator) itemstack.func_77973_b()).func_77663_a(itemstack, world, entity, slot, held);
						inv.save();
					}
					
				}
			}
			comp.func_74768_a("check", 0);
		}
	}

	private void initializeCompound(ItemStack item) {
		NBTTagList contents = new NBTTagList();
		// Eight placeholder entries, slots 0 to 7, match the eight-slot inventory built in
		// func_77663_a.
		for (int i = 0; i < 8; i++) {
			NBTTagCompound itemComp = new NBTTagCompound();
			itemComp.func_74774_a("Slot", (byte) i);
			contents.func_74742_a(itemComp);
		}
		item.func_77978_p().func_74782_a("contents", contents);
	}

	@Override
	public Icon func_77617_a(int meta) {
		// Metadata 1 to 15 selects a coloured icon; 0 and out-of-range values fall back to the
		// default, which is icon 0.
		if (meta > 0 && meta < 16) {
			return IconDirectory.belts[meta];
		}

		return field_77791_bV;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister register) {
		for (int i = 0; i < 16; i++) {
			IconDirectory.belts[i] = register.func_94245_a("Dartcraft:forceBelt" + i);
		}
		field_77791_bV = IconDirectory.belts[0];
	}

	@Override
	public String func_77628_j(ItemStack par1ItemStack) {
		if (!par1ItemStack.func_77942_o()) {
			return super.func_77628_j(par1ItemStack);
		}

		// A non-empty name tag overrides the normal display name.
		String name = par1ItemStack.func_77978_p().func_74779_i("name");
		if (name != null && !name.equals("")) {
			return name;
		}

		return super.func_77628_j(par1ItemStack);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return stack != null && UpgradeHelper.getUpgradeCompound(stack).func_74764_b("Sturdy") ? EnumRarity.rare : EnumRarity.uncommon;
	}

	@Override
	public boolean func_77651_p() {
		return true;
	}

	public boolean hasCustomEntity(ItemStack stack) {
		// With Sturdy the game asks createEntity for the dropped entity instead of a plain item.
		return stack != null && UpgradeHelper.getUpgradeCompound(stack).func_74764_b("Sturdy");
	}

	public Entity createEntity(World world, Entity location, ItemStack itemstack) {
		// The replacement entity copies the original's position and velocity, so the throw
		// continues unchanged.
		EntityInvincibleItem newEntity = new EntityInvincibleItem(world, location.field_70165_t, location.field_70163_u, location.field_70161_v, itemstack, 0);
		newEntity.field_70159_w = location.field_70159_w;
		newEntity.field_70181_x = location.field_70181_x;
		newEntity.field_70179_y = location.field_70179_y;
		return newEntity;
	}

	// Right Click
	@Override
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		// Server side without sneaking opens GUI 9; client side while sneaking opens GUI 10. Any
		// other combination opens nothing.
		if (Proxies.common.isSimulating(world) && !player.func_70093_af()) {
			player.openGui(DartCraft.instance, 9, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		}

		if (!Proxies.common.isSimulating(world) && player.func_70093_af()) {
			player.openGui(DartCraft.instance, 10, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		}

		return item;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77633_a(int i, CreativeTabs tab, List itemList) {
		// Only the metadata-11 variant is listed in the creative tab.
		itemList.add(new ItemStack(this, 1, 11));
	}

	@Override
	public int[] validUpgrades() {
		return new int[] { ForceUpgradeManager.STURDY.getID() };
	}
}

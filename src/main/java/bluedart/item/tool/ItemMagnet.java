/*
 * Implements a force-powered magnet tool whose two behaviours are gated by an "active" boolean in
 * the stack's tag, which func_77659_a flips. Each update tick first sets up the tag, force storage
 * and a random ID. When the magnet is active and some active magnet sits in the holder's first
 * nine slots, the tick pushes nearby items, bats, eggs, orbs, golems and far-off arrows toward the
 * player. Using an active magnet on a block scans a ten-block column and moves registered magnetic
 * blocks to its front, paying force from the stack. The icon and display name both follow the
 * active flag.
 */
package bluedart.item.tool;

import bluedart.api.IForceConsumer;
import bluedart.api.recipe.IMagneticBlock;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginMagneticRegistry;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

public class ItemMagnet extends DartItem implements IForceConsumer {

	/**
	 * Half-width of the cube searched around the player: reach 10 gives a 20-block cube for most
	 * targets, and arrows use ten times that.
	 */
	public static final float reach = 10f;

	public ItemMagnet(int id) {
		super(id);
		func_77625_d(1);
		func_77627_a(false);
		func_77637_a(TabDart.instance);
		setUnlocalizedName("magnet");
	}

	@Override
	public boolean func_77651_p() {
		return true;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {

		// Only players drive the magnet; any other holder, or a null stack, leaves before the tag
		// is touched.
		if (!(entity instanceof EntityPlayer) || stack == null) {
			return;
		}

		// Tag setup runs before the active check, so even an inactive magnet gets force storage
		// and a random ID on its first tick. Each step is skipped once its key exists.
		if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());

		if (!stack.func_77978_p().func_74764_b("consumerContents")) ForceConsumerUtils.initializeForceConsumer(stack);

		if (!stack.func_77978_p().func_74764_b("ID")) stack.func_77978_p().func_74768_a("ID", ProxyCommon.rand.nextInt());

		// A missing "active" key reads as false, so a new magnet stays off until it is toggled.
		if (!stack.func_77978_p().func_74767_n("active")) return;

		EntityPlayer player = (EntityPlayer) entity;

		// Any active magnet in slots 0 to 8 enables the pull, not necessarily this stack. An
		// active magnet held only outside those slots pulls nothing.
		boolean onHotbar = false;
		for (int i = 0; i < 9; i++) {
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];
			if (tempStack != null
					&& tempStack.func_77973_b() instanceof ItemMagnet
					&& tempStack.func_77942_o()
					&& tempStack.func_77978_p().func_74767_n("active")) {
				onHotbar = true;
				break;
			}
		}

		if (!onHotbar) {
			return;
		}

		// For a player at x=100 this box runs from x=90 to x=110, and likewise on the other two
		// axes.
		AxisAlignedBB bb = AxisAlignedBB.func_72330_a(
				(player.field_70165_t - reach),
				(player.field_70163_u - reach),
				(player.field_70161_v - reach),
				(player.field_70165_t + reach),
				(player.field_70163_u + reach),
				(player.field_70161_v + reach));
		ArrayList<Entity> entities = new ArrayList<Entity>();

		List<EntityItem> items = world.func_72872_a(EntityItem.class, bb);
		List<EntityBat> bats = world.func_72872_a(EntityBat.class, bb);
		List<EntityEgg> eggs = world.func_72872_a(EntityEgg.class, bb);
		List<EntityXPOrb> orbs = world.func_72872_a(EntityXPOrb.class, bb);
		List<EntityIronGolem> golems = world.func_72872_a(EntityIronGolem.class, bb);

		// With mod 10 the arrow box reaches 100 blocks each way, e.g. from x=0 to x=200 for a
		// player at x=100.
		float mod = 10f;
		bb = AxisAlignedBB.func_72330_a(
				(player.field_70165_t - mod * reach),
				(player.field_70163_u - mod * reach),
				(player.field_70161_v - mod * reach),
				(player.field_70165_t + mod * reach),
				(player.field_70163_u + mod * reach),
				(player.field_70161_v + mod * reach));

		List<EntityArrow> arrows = world.func_72872_a(EntityArrow.class, bb);

		entities.addAll(items);
		entities.addAll(bats);
		entities.addAll(eggs);
		entities.addAll(arrows);
		entities.addAll(orbs);
		entities.addAll(golems);

		if (entities == null || entities.size() <= 0)
			return;

		// Each axis gets a fixed push toward the player's coordinate that does not depend on
		// distance. When a coordinate equals the player's, the else branch subtracts.
		for (Object obj : entities) {
			if (obj instanceof Entity) {
				Entity item = (Entity) obj;
				// Arrows get 0.075 + 0.2 = 0.275 added to each velocity component per tick, while
				// other targets get 0.075.
				float modifier = 0.075f;

				if (obj instanceof EntityArrow) {
					modifier += 0.2f;
				}

				if (item.field_70165_t < player.field_70165_t) {
					item.field_70159_w = item.field_70159_w + modifier;
				} else {
					item.field_70159_w = item.field_70159_w - modifier;
				}

				if (item.field_70163_u < player.field_70163_u) {
					item.field_70181_x = item.field_70181_x + modifier;
				} else {
					item.field_70181_x = item.field_70181_x - modifier;
				}

				if (item.field_70161_v < player.field_70161_v) {
					item.field_70179_y = item.field_70179_y + modifier;
				} else {
					item.field_70179_y = item.field_70179_y - modifier;
				}
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The toggle needs func_70093_af to be true and assumes the tag already exists, which the
		// update tick provides.
		if (player.func_70093_af()) {
			stack.func_77978_p().func_74757_a("active", !stack.func_77978_p().func_74767_n("active"));
			return stack;
		}
		return stack;
	}

	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float par8, float par9, float par10) {
		
		if(stack == null || !stack.func_77942_o()) {
			return false;
		}
		
		if(!stack.func_77978_p().func_74767_n("active")) {
			return false;
		}

		// Block moving runs only on the simulating side and only when func_70093_af is false, so
		// that state stays with the toggle.
		if (!Proxies.common.isSimulating(world) || player.func_70093_af()) {
			return false;
		}
		
		//Check the amount of force
		if(!ForceConsumerUtils.useForce(stack, amountUsedBase(stack), false)) {
			// The same utility is called with false here and with true after the blocks move. A
			// failed base check plays a sound and changes nothing.
			world.func_72956_a(player, "dartcraft:nope", 1.0F, DartUtils.randomPitch());
			return false;
		}

		int depth = 10;
		int bestDepth = -1;
		float bestValue = 0;
		ArrayList<ItemStack> orig = new ArrayList<ItemStack>();

		ForgeDirection facing = ForgeDirection.getOrientation(side);

		// Position i lies i steps opposite the clicked face: i=0 is the clicked block, and the
		// column runs deeper into the surface.
		for (int i = 0; i < depth; i++) {
			int id = world.func_72798_a(x + (i * (-facing.offsetX)), y + (i * (-facing.offsetY)), z + (i * (-facing.offsetZ)));
			int meta = world.func_72805_g(x + (i * (-facing.offsetX)), y + (i * (-facing.offsetY)), z + (i * (-facing.offsetZ)));

			// One specific block id, or a tile entity anywhere in the ten positions, aborts the
			// whole move.
			if (id == Block.field_71986_z.field_71990_ca) {
				return false;
			}

			TileEntity te = world.func_72796_p(x + (i * (-facing.offsetX)), y + (i * (-facing.offsetY)), z + (i * (-facing.offsetZ)));

			if (te != null) {
				return false;
			}

			// Air is kept as a null entry, so orig holds exactly depth entries aligned with the
			// positions.
			if (id != 0) {
				orig.add(new ItemStack(id, 1, meta));
			} else {
				orig.add(null);
			}
		}

		ArrayList<ItemStack> buffer = (ArrayList<ItemStack>) orig.clone();
		ArrayList<ItemStack> arrange = new ArrayList<ItemStack>();

		int checked = 0;
		boolean found;
		boolean changed = false;
		float modifier = 0;

		// Magnetic stacks are inserted at the front and the rest are appended. For example,
		// [stone, oreA, air, oreB] becomes [oreB, oreA, stone, null], so magnetic blocks lead in
		// reverse scan order.
		while (buffer.size() > 0 && checked < depth) {
			ItemStack tempStack = buffer.get(0);
			found = false;

			if (tempStack != null) {
				IMagneticBlock ore = DartPluginMagneticRegistry.getAttractor(tempStack.field_77993_c, tempStack.func_77960_j());
				if (ore != null) {
					arrange.add(0, tempStack);
					// modifier sums the levels of every magnetic block in the column and later
					// scales the cost.
					modifier += ore.getLevel();
					found = true;
					changed = true;
				}
			}

			if (!found) {
				arrange.add(tempStack);
			}

			checked++;

			buffer.remove(0);
		}

		if (arrange == null || arrange.size() <= 0 || !changed)
			return false;

		// same counts the positions left unchanged. If all ten match, the magnetic blocks already
		// lead and nothing is written.
		int same = 0;
		for (int i = 0; i < arrange.size(); i++) {
			ItemStack tempStack = arrange.get(i);
			ItemStack checkStack = orig.get(i);
			if ((tempStack == null && checkStack == null) || OreDictionary.itemMatches(checkStack, tempStack, true)) {
				same++;
			}
		}
		
		// With a base of 10 and levels 1 and 2, toUse is (int)(10 * 3) = 30.
		int toUse = (int) (amountUsedBase(stack) * modifier);

		if (same < depth && ForceConsumerUtils.useForce(stack, toUse, false)) {
			// The column is rewritten in order: non-null entries place their id and damage with
			// flag 2, and null entries clear the block.
			for (int i = 0; i < arrange.size(); i++) {
				ItemStack tempStack = arrange.get(i);
				if (tempStack != null) {
					world.func_72832_d(x + (i * (-facing.offsetX)), y + (i * (-facing.offsetY)), z + (i * (-facing.offsetZ)), tempStack.field_77993_c, tempStack.func_77960_j(), 2);
				} else {
					world.func_94571_i(x + (i * (-facing.offsetX)), y + (i * (-facing.offsetY)), z + (i * (-facing.offsetZ)));
				}
			}
			
			// Force is deducted only after the blocks have been written, once the earlier check
			// has passed.
			ForceConsumerUtils.useForce(stack, toUse, true);
			player.field_70170_p.func_72956_a(player, "dartcraft:magnet", 0.4f, DartUtils.randomPitch());
			
			PacketHelper.sendChargeFXToClients(world, x, y, z, 32);

			// Every path of this method returns false.
			return false;
		}
		return false;
	}


	@SideOnly(Side.CLIENT)
	public boolean func_77623_v() {
		return true;
	}

	@Override
	public Icon getIcon(ItemStack stack, int pass) {
		// Only a tagged stack with "active" false shows the second icon, so an untagged magnet
		// shows the default icon.
		if(stack.func_77942_o() && !stack.func_77978_p().func_74767_n("active")) {
			return IconDirectory.magnets[1];
		}
		
		return super.getIcon(stack, pass);
	}

	@Override
	public String func_77628_j(ItemStack par1ItemStack) {
		
		if(!par1ItemStack.func_77942_o()) {
			return super.func_77628_j(par1ItemStack);
		}
		
		// The suffix " (+)" or " (-)" shows the active flag after the base name.
		String name = super.func_77628_j(par1ItemStack) + (par1ItemStack.func_77978_p().func_74767_n("active")?" (+)" : " (-)");

		if (name == null || name.equals("")) {
			return super.func_77628_j(par1ItemStack);
		}

		return name;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister iconRegister) {
		// Two icons, magnet0 and magnet1, are registered. Index 0 is the default, and getIcon uses
		// index 1 for inactive magnets.
		for(int i = 0; i < 2; i++) {
			IconDirectory.magnets[i] = iconRegister.func_94245_a("Dartcraft:magnet" + i);
		}
		field_77791_bV = IconDirectory.magnets[0];
	}

	@Override
	public int getStored(ItemStack stack)
	{
		return ForceConsumerUtils.getStoredForce(stack);
	}

	@Override
	public int getMaxStored(ItemStack stack)
	{
		// Fixed capacity of 10000 force, whatever the stack holds.
		return 10000;
	}

	@Override
	public int amountUsedBase(ItemStack stack)
	{
		// The cost scales with the config value; a value of 1.0 gives 10, which onItemUseFirst
		// multiplies by the magnetic levels.
		return (int) (10 * Config.toolForceUse);
	}

	@Override
	public boolean useForce(ItemStack stack, int amount, boolean use)
	{
		return ForceConsumerUtils.useForce(stack, amount, use);
	}

	@Override
	public boolean attemptRepair(ItemStack stack)
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean hasExtraInformation)
	{
		int amount = ForceConsumerUtils.getStoredForce(stack);
		// The tooltip shows the stored force read from the stack.
		list.add("\u00a7e" + "Force: " + amount);
    }

	@Override
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) { return EnumRarity.rare; }

}

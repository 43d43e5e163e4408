/*
 * Defines the force sword, an upgradeable sword whose behaviour is driven by the flags stored in
 * its upgrade tag. The per-tick hook lazily creates the stack's tag, force-consumer contents and a
 * random ID, and the right-click path later puts that ID into the tool-damage packet it sends to
 * the server. Right-click either teleports the player along their look direction (Ender upgrade)
 * or spends player magic on flight (Wing upgrade). Hits apply Heat, Freezing and Damage effects,
 * each gated by player magic and config. Name, rarity and icon all choose Ender over Wing over
 * Heat.
 */
package bluedart.item.tool;

import bluedart.api.IBreakable;
import bluedart.api.IForceConsumer;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FXEnderPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.network.PacketNBT;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.DebugUtils;
import bluedart.core.utils.FXUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumHelper;

import thaumcraft.api.IRepairable;

public class ItemForceSword extends ItemSword implements IBreakable,
		IForceUpgradable, IForceConsumer, IRepairable {

	/**
	 * Base hit damage, reused by the hit handler as the starting value before Damage-upgrade
	 * bonuses.
	 */
	private static int damage = 3;
	private static float efficiency = 5f;
	private static int toolLevel = 2;

	/**
	 * Registered once when the class loads: harvest level 2, 512 uses, efficiency 5, damage 3 and
	 * enchantability 0, in Forge's argument order.
	 */
	public static EnumToolMaterial material = EnumHelper.addToolMaterial(
			"FORCE", toolLevel, 512, efficiency, damage, 0);

	public ItemForceSword(int id) {
		super(id, material);
		this.func_77637_a(TabDart.instance);
	}

	@Override
	public boolean func_77660_a(ItemStack item, World world, int blockID,
			int x, int y, int z, EntityLivingBase entity) {
		return true;
	}

	/**
	 * Runs every tick the stack is held in an inventory, so a freshly made sword gets its tag,
	 * force contents and ID before anything else reads them.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot,
			boolean selected) {
		if (stack == null)
			return;
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());

		if (!stack.func_77978_p().func_74764_b("consumerContents"))
			ForceConsumerUtils.initializeForceConsumer(stack);
		// The random ID lets the server-bound damage packet from the flight path refer to this
		// stack by its tag value; it is kept once set.
		if (!stack.func_77978_p().func_74764_b("ID"))
			stack.func_77978_p().func_74768_a("ID",
					ProxyCommon.rand.nextInt());

	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world,
			EntityPlayer player) {
		// Use of the item starts first, whichever upgrade branch follows.
		player.func_71008_a(stack, func_77626_a(stack));
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
		boolean teleported = false;
		// Teleport is tried only when the Ender flag is present and the func_70093_af check on the
		// player holds; the tool takes 2 damage only on the simulating side and only if the
		// teleport succeeded.
		if (upgrades.func_74764_b("Ender")
				&& player.func_70093_af()) {
			teleported = performTeleport(stack, world, player);
			if (teleported && Proxies.common.isSimulating(world))
				DartUtils.damageTool(player, stack, 2);

		}
		// Flight is the fallback: it runs only when no teleport happened, so a successful Ender
		// teleport suppresses Wing on the same click.
		if (!teleported && upgrades.func_74764_b("Wing")) {
			NBTTagCompound playerTag = player.getEntityData().func_74775_l(
					"DartCraft");
			int magic = MagicUtils.getPlayerMagic(player);

			// Needs at least 100 magic. For example, 150 magic drops to 50 after a flight; exactly
			// 100 drops to 0, and then flying is not enabled because magic must stay above 0.
			if (Proxies.common.isSpaceDown() && magic >= 100) {
				boolean used = DartUtils.performFlight(stack, player.field_70170_p,
						player);
				if (used) {
					// The flight cost of 1 damage is applied by sending the stack's ID and the
					// amount to the server as a packet, not by changing the stack here.
					if (stack.func_77942_o()) {
						NBTTagCompound packetComp = new NBTTagCompound();
						packetComp.func_74768_a("damage", 1);
						packetComp.func_74768_a("ID", stack.func_77978_p()
								.func_74762_e("ID"));
						PacketDispatcher.sendPacketToServer(new PacketNBT(DartPacket.DAMAGE_TOOL,
								packetComp).getPacket());
					}

					magic -= 100;
					if (magic < 0)
						magic = 0;
					// Keeps the earlier value of the capability field in "wasFlying" before
					// forcing both flight fields on, and tells the server with a flight-enable
					// packet.
					if (!playerTag.func_74767_n("isFlying") && magic > 0) {
						if (player.func_70093_af() || Proxies.common.isShiftDown()) {
							playerTag.func_74757_a("isFlying", true);
							playerTag.func_74757_a("wasFlying",
									player.field_71075_bZ.field_75101_c);
							player.field_71075_bZ.field_75101_c = true;
							player.field_71075_bZ.field_75100_b = true;
							PacketDispatcher.sendPacketToServer(new DartPacket(
									DartPacket.FLIGHT_ENABLE).getPacket());
						}
					}

					// Player magic is written back only while field_75098_d is false.
					if (!player.field_71075_bZ.field_75098_d)
						MagicUtils.setPlayerMagic(player, magic);
				}
			}
		}

		return stack;
	}

	public boolean performTeleport(ItemStack stack, World world,
			EntityPlayer player) {

		if (player == null || Config.disableEnderSword
				|| MagicUtils.isMagicDepleted(player)) {
			world.func_72956_a(player, "dartcraft:nope", 1.0F,
					DartUtils.randomPitch());
			return false;
		}

		// Starts at eye height. The three increments form a unit vector from yaw and pitch, so
		// each step moves about one block and adds about 1 to checked.
		double newPosX = player.field_70165_t;
		double newPosY = player.field_70163_u + player.func_70047_e();
		double newPosZ = player.field_70161_v;
		double xIncr = (double) (-MathHelper.func_76126_a(player.field_70177_z / 180.0F
				* (float) Math.PI)
				* MathHelper.func_76134_b(player.field_70125_A / 180.0F
						* (float) Math.PI));
		double yIncr = (double) (-MathHelper.func_76126_a(player.field_70125_A / 180.0F
				* (float) Math.PI));
		double zIncr = (double) (MathHelper.func_76134_b(player.field_70177_z / 180.0F
				* (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A
				/ 180.0F * (float) Math.PI));
		float checked = 0;
		float modifier = 1.5f;
		double dist = 0;
		int id = 0;
		// Step along the look direction until a solid block or the range limit is reached
		while (((id == 0) || (!Block.field_71973_m[id].func_71926_d()))
				&& checked < Config.enderDistance * modifier) {
			Vec3 vec = Vec3.func_72443_a(newPosX, newPosY, newPosZ);
			newPosX += xIncr;
			newPosY += yIncr;
			newPosZ += zIncr;
			id = world.func_72798_a((int) Math.floor(newPosX),
					(int) Math.floor(newPosY), (int) Math.floor(newPosZ));
			// Meeting this one block type anywhere along the ray aborts the teleport outright.
			if (id == Block.field_71986_z.field_71990_ca) {
				return false;
			}
			Vec3 pos2 = Vec3.func_72443_a(newPosX, newPosY, newPosZ);
			dist = vec.func_72438_d(pos2);
			checked += dist;
		}

		if (checked >= Config.enderDistance * modifier)
			return false;

		double prevX = player.field_70165_t;
		double prevY = player.field_70163_u;
		double prevZ = player.field_70161_v;

		// Back out of the hit block into free space
		while (player.field_70170_p.func_72798_a(MathHelper.func_76128_c(newPosX), MathHelper.func_76128_c(newPosY),
				MathHelper.func_76128_c(newPosZ)) != 0) {
			if (player.field_70170_p.func_72798_a(MathHelper.func_76128_c(newPosX), MathHelper.func_76128_c(newPosY),
					MathHelper.func_76128_c(newPosZ)) == Block.field_71986_z.field_71990_ca) {
				return false;
			}
			newPosX -= xIncr;
			newPosY -= yIncr;
			newPosZ -= zIncr;
		}

		// If the block one player height above the landing point is not air, the target drops by
		// that height so the player fits.
		if (player.field_70170_p.func_72798_a(MathHelper.func_76128_c(newPosX),
				MathHelper.func_76128_c(newPosY + player.field_70131_O), MathHelper.func_76128_c(newPosZ)) != 0) {
			newPosY -= player.field_70131_O;
		}

		// Rejects landings below y 5, and above y 120 in dimension -1.
		if (newPosY < 5 || (newPosY > 120 && player.field_71093_bK == -1))
			return false;

		float yOffset = 0.0F;
		// Position, effects, magic cost of 1000 and the effect packet all happen only on the
		// simulating side. The client still returns true, which lets the caller's simulating-side
		// damage check decide.
		if (Proxies.common.isSimulating(world)) {
			player.func_70634_a(newPosX, newPosY + yOffset, newPosZ);
			FXUtils.makeEnderEffects(player, prevX, prevY, prevZ, 128, true);

			PacketHelper.decreasePlayerMagic(player, 1000);
			// Effect packet goes to players within 30 blocks of the departure point, carrying both
			// the new and the old coordinates.
			PacketDispatcher.sendPacketToAllAround(
					prevX,
					prevY,
					prevZ,
					30,
					player.field_71093_bK,
					new FXEnderPacket(player.field_70165_t, player.field_70163_u, player.field_70161_v,
							prevX, prevY, prevZ, 128).getPacket());
		}

		return true;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list,
			boolean advanced) {
		// Tooltip lines come only from stacks that have a tag. The Wing line needs both Ender and
		// Wing, and the Heat line needs Heat plus Ender or Wing.
		if (stack.func_77942_o()) {
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
			int stored = ForceConsumerUtils.getStoredForce(stack);
			if (stored > 0)
				list.add("\u00A7eForce: " + stored);
			if (upgrades != null) {
				if (Config.insaneImpervious
						&& upgrades.func_74764_b("Impervious"))
					list.add("\u00A7fImpervious");
				if (upgrades.func_74764_b("Treasure"))
					list.add("\u00A7eTreasure");
				if (upgrades.func_74764_b("Ender")
						&& upgrades.func_74764_b("Wing"))
					list.add("\u00A7bWing");
				if (upgrades.func_74764_b("Bane"))
					list.add("\u00A7cBane");
				if (upgrades.func_74764_b("False"))
					list.add("\u00A7fFalse");
				if (upgrades.func_74764_b("Freezing"))
					list.add("\u00A71Freezing");
				if (upgrades.func_74764_b("Soul"))
					list.add("\u00A7eSoul");
				if (upgrades.func_74764_b("Heat")
						&& (upgrades.func_74764_b("Ender") || upgrades
								.func_74764_b("Wing")))
					list.add("Heat");
				if (upgrades.func_74764_b("Healing"))
					list.add("\u00A7bHealing"
							+ DartUtils.enchantName((upgrades.func_74762_e("Healing"))));
				if (upgrades.func_74764_b("Grinding"))
					list.add("\u00A73Grinding");
				if (upgrades.func_74764_b("Damage"))
					list.add("Damage"
							+ DartUtils.enchantName((upgrades.func_74762_e("Damage"))));
				if (upgrades.func_74764_b("Bleed"))
					list.add("\u00A74Bleeding"
							+ DartUtils.enchantName((upgrades.func_74762_e("Bleed"))));
			}
		}
	}

	/**
	 * Name priority is Ender, then Wing, then Heat, so a sword with several of these flags takes
	 * the first match.
	 */
	@Override
	public String func_77628_j(ItemStack itemstack) {
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(itemstack);
		if (upgrades.func_74764_b("Ender"))
			return "Ender Sword";
		if (upgrades.func_74764_b("Wing"))
			return "Wing Sword";
		if (upgrades.func_74764_b("Heat"))
			return "Heat Sword";
		return super.func_77628_j(itemstack);
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack) {

		// Reads the "upgrades" child directly rather than through UpgradeHelper, with the same
		// Ender, Wing, Heat order as the name, and Freezing also ranking rare.
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("upgrades")) {
			NBTTagCompound upgrades = stack.func_77978_p().func_74775_l(
					"upgrades");
			if (upgrades.func_74764_b("Ender"))
				return EnumRarity.epic;
			if (upgrades.func_74764_b("Wing")
					|| upgrades.func_74764_b("Freezing"))
				return EnumRarity.rare;
			if (upgrades.func_74764_b("Heat"))
				return EnumRarity.uncommon;
		}
		return EnumRarity.common;
	}

	@Override
	public float func_77638_a(ItemStack item, Block block) {
		// One block type gets speed 15 and every other block gets 1.75.
		return block.field_71990_ca == Block.field_71955_W.field_71990_ca ? 15.0F : 1.75F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase victim,
			EntityLivingBase playerEntity) {
		try {
			NBTTagCompound upgrades = UpgradeHelper
					.getUpgradeCompound(stack);

			// The attacker is cast to a player. A non-player attacker throws here, which the catch
			// below logs before returning true.
			EntityPlayer player = (EntityPlayer) playerEntity;
			// Config.exemptTools makes every magic gate pass, and it also skips the magic
			// deduction further down.
			boolean hasMagic = !MagicUtils.isMagicDepleted(player)
					|| Config.exemptTools;
			int decr = 0;
			if (!victim.func_70027_ad()
					&& upgrades.func_74764_b("Heat")
					&& (!Config.heatMagic || hasMagic)) {
				if (Config.heatMagic)
					decr += 100;
				// Heat level sets burn time: level 2 gives 5 * 2 = 10.
				victim.func_70015_d(5
						* upgrades.func_74762_e("Heat"));
			}
			if (!MagicUtils.isEntityFrozen(victim)
					&& upgrades.func_74764_b("Freezing")
					&& (!Config.iceMagic || hasMagic)) {
				if (Config.iceMagic)
					decr += 200;
				DartUtils.iceArrowed(victim);
			}

			// Damage level 2 gives 3 + 2 * 2 = 7 damage and adds 25 * 2 = 50 to the magic cost. If
			// damageMagic is on and the player has no magic, the damage falls back to the base 3.
			int damage = ItemForceSword.damage
					+ upgrades.func_74762_e("Damage") * 2;
			if (!Config.damageMagic || hasMagic) {

				if (!victim.field_70128_L)
					decr += 25 * upgrades.func_74762_e("Damage");
			} else
				damage = ItemForceSword.damage;

			// The accumulated cost is deducted only when isSimulating reports false.
			if (!Proxies.common.isSimulating(player.field_70170_p) && decr > 0
					&& !Config.exemptTools)
				MagicUtils.decrPlayerMagic(player, decr);

			victim.func_70097_a(DamageSource.func_76365_a(player),
					damage);

			// With insaneImpervious on, Impervious returns before the superclass hit handling
			// runs.
			if (Config.insaneImpervious
					&& upgrades.func_74764_b("Impervious"))
				return true;
			return super.func_77644_a(stack, victim, player);

		} catch (Exception e) {
			DebugUtils.printError(e);
		}
		return true;
	}

	@Override
	public boolean func_77651_p() {
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_77623_v() {
		return true;
	}

	@Override
	public Icon getIcon(ItemStack stack, int pass) {
		// Same Ender, Wing or Freezing, Heat order as rarity; otherwise the plain icon set during
		// registration.
		if (stack.func_77942_o()) {
			NBTTagCompound upgrades = stack.func_77978_p().func_74775_l(
					"upgrades");
			if (upgrades != null) {
				if (upgrades.func_74764_b("Ender"))
					return IconDirectory.enderSword;
				if (upgrades.func_74764_b("Wing")
						|| upgrades.func_74764_b("Freezing"))
					return IconDirectory.wingSword;
				if (upgrades.func_74764_b("Heat"))
					return IconDirectory.heatSword;
			}
		}
		return field_77791_bV;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister reggie) {

		IconDirectory.forceSword = reggie
				.func_94245_a("Dartcraft:forceSword");
		IconDirectory.heatSword = reggie
				.func_94245_a("Dartcraft:heatSword");
		IconDirectory.wingSword = reggie
				.func_94245_a("Dartcraft:wingSword");
		IconDirectory.enderSword = reggie
				.func_94245_a("Dartcraft:enderSword");
		// Registering the icons also sets the default icon field that getIcon falls back to.
		this.field_77791_bV = IconDirectory.forceSword;
	}

	@Override
	public ItemStack itemReturned() {
		return new ItemStack(DartItem.forceShard);
	}

	@Override
	public int[] validUpgrades() {
		return new int[] { ForceUpgradeManager.DAMAGE.getID(),
				ForceUpgradeManager.HEAT.getID(),
				ForceUpgradeManager.LUCK.getID(),
				ForceUpgradeManager.WING.getID(),
				ForceUpgradeManager.BANE.getID(),
				ForceUpgradeManager.LIGHT.getID(),
				ForceUpgradeManager.BLEED.getID(),
				ForceUpgradeManager.REPAIR.getID(),
				ForceUpgradeManager.SOUL.getID(),
				ForceUpgradeManager.ENDER.getID(),
				ForceUpgradeManager.FALSE.getID(),
				ForceUpgradeManager.HEALING.getID(),
				ForceUpgradeManager.GRINDING.getID(),
				ForceUpgradeManager.FORCE.getID(),
				ForceUpgradeManager.FREEZING.getID(),
				ForceUpgradeManager.IMPERVIOUS.getID(),
				ForceUpgradeManager.TREASURE.getID() };
	}

	@Override
	public int getStored(ItemStack held) {
		return ForceConsumerUtils.getStoredForce(held);
	}

	@Override
	public int getMaxStored(ItemStack held) {
		// Fixed force capacity of 10000, regardless of the stack.
		return 10000;
	}

	@Override
	public int amountUsedBase(ItemStack held) {
		UpgradeHelper.getUpgradeCompound(held);
		// Base cost scales with config: a toolForceUse of 1.5 gives (int) 15.
		return (int) (10 * Config.toolForceUse);
	}

	@Override
	public boolean useForce(ItemStack held, int amount, boolean use) {
		return ForceConsumerUtils.useForce(held, amount, use);
	}

	@Override
	public boolean attemptRepair(ItemStack held) {
		return ForceConsumerUtils.attemptRepair(held);
	}
}

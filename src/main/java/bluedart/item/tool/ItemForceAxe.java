/*
 * Defines a force-material axe whose behaviour depends on upgrade tags read from the stack's
 * upgrade compound. Block breaking runs in two stages: onBlockStartBreak may grind or smelt a
 * single block first, then func_77660_a either fells a whole trunk with Lumberjack or wears the
 * tool by one. The Speed level feeds the mining speed, and that speed also gates whether grinding
 * or smelting applies. func_77663_a seeds the NBT tag, the force store and a random ID on update,
 * which the force methods below rely on.
 */
package bluedart.item.tool;

import bluedart.api.IBreakable;
import bluedart.api.IForceConsumer;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.network.TreeFXPacket;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.integration.ic2.IC2Integration;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import forestry.api.arboriculture.IToolGrafter;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumHelper;
import net.minecraftforge.common.ForgeHooks;

import thaumcraft.api.IRepairable;

public class ItemForceAxe extends ItemAxe implements IBreakable, IForceUpgradable, IToolGrafter, IForceConsumer, IRepairable {

	private static int damage = 1;
	private static float efficiency = 5.0F;
	private static int toolLevel = 10;
	/**
	 * Registers one shared tool material through Forge's EnumHelper: harvest level 10, 512 uses,
	 * efficiency 5, damage 1 and enchantability 0.
	 */
	public static EnumToolMaterial material = EnumHelper.addToolMaterial("FORCE", toolLevel, 512, efficiency, damage, 0);

	public ItemForceAxe(int id) {
		super(id, material);
		func_77637_a(TabDart.instance);
	}

	@Override
	public boolean onBlockStartBreak(ItemStack item, int xCoord, int yCoord, int zCoord, EntityPlayer player) {
		World world = player.field_70170_p;
		int brokenID = world.func_72798_a(xCoord, yCoord, zCoord);
		Block block = Block.field_71973_m[brokenID];

		// Grinding and Heat only trigger when mining speed is above 1.0, which getStrVsBlock
		// returns only for effective blocks. Sneaking or a Lumberjack axe under more wood skips
		// both, leaving the trunk to the felling path.
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(item);
		boolean grinded = false;
		if (upgrades.func_74764_b("Grinding") && (!upgrades.func_74764_b("Lumberjack") || !DartUtils.isBlockWood(world, xCoord, yCoord + 1, zCoord)) && !player.func_70093_af() && func_77638_a(item, block) > 1.0F) {
			grinded = DartUtils.grindWood(player, xCoord, yCoord, zCoord, item);
		}

		// Smelting is tried only when grinding did not happen, so a stack with both upgrades
		// grinds first. Its result is returned, where under Forge a true result cancels normal
		// breaking.
		if (!grinded && upgrades.func_74764_b("Heat") && (!upgrades.func_74764_b("Lumberjack") || !DartUtils.isBlockWood(world, xCoord, yCoord + 1, zCoord)) && !player.func_70093_af() && func_77638_a(item, block) > 1.0F) { 
			return DartUtils.smeltBlock(world, item, player, xCoord, yCoord, zCoord);
		}

		return false;
	}

	@Override
	public boolean func_77644_a(ItemStack item, EntityLivingBase living, EntityLivingBase living2) {
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(item);
		// With the config flag and Impervious, true is returned without calling super, so striking
		// a mob costs no durability.
		if (Config.insaneImpervious && upgrades.func_74764_b("Impervious")) {
			return true;
		} else {
			return super.func_77644_a(item, living, living2);
		}
	}

	@Override
	public boolean func_77660_a(ItemStack item, World world, int blockID, int xCoord, int yCoord, int zCoord, EntityLivingBase entityLiving) {
		// Only the simulating side changes blocks and durability; the other side returns at once.
		if (!Proxies.common.isSimulating(world)) {
			return false;
		}

		if (entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)entityLiving;
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(item);

			Material mat = world.func_72803_f(xCoord, yCoord, zCoord);
			// For blocks of this one material, Grafting costs 5 durability and nothing else
			// happens here.
			if (mat == Material.field_76257_i) {
				if (upgrades.func_74764_b("Grafting")) {
					DartUtils.damageTool(player, item, 5);
				}
				return false;
			}

			boolean active = true;
			// Felling starts only if the block above is wood and the player is not sneaking;
			// otherwise the tool takes the normal single point of wear.
			if (upgrades.func_74764_b("Lumberjack") && DartUtils.isBlockWood(world, xCoord, yCoord + 1, zCoord) && !player.func_70093_af()) {
				int xCurrentCoord = xCoord;
				int zCurrentCoord = zCoord;
				int number = 0;
				// Climbs one layer per pass while the centre column is still wood, and breaks
				// every wood block in a 7 by 7 square (offsets -3 to 3) on each layer. A trunk
				// with four wood blocks above the cut therefore scans five layers.
				for (int yCurrentCoord = yCoord; DartUtils.isBlockWood(world, xCurrentCoord, yCurrentCoord, zCurrentCoord); yCurrentCoord++) {
					if (active) {
						for (int i = -3; i < 4; i++) {
							for (int j = -3; j < 4; j++) {
								if (DartUtils.isBlockWood(world, xCurrentCoord + i, yCurrentCoord, zCurrentCoord + j)) {
									if (DartUtils.breakWood(player, xCurrentCoord + i, yCurrentCoord, zCurrentCoord + j, item)) {
										number++;
									}

									// Each break may wear the tool down. Once the stack is gone or
									// empty, a break sound plays and felling stops at once, so no
									// further blocks are broken with a spent tool.
									if (item == null || item.field_77994_a == 0) {
										world.func_72956_a(player, "random.break", 1.0F, DartUtils.randomPitch());
										return true;
									}
								}
							}
						}
					} else {
						if (DartUtils.isBlockWood(world, xCurrentCoord, yCurrentCoord, zCurrentCoord)) {
							if (DartUtils.breakWood(player, xCurrentCoord, yCurrentCoord, zCurrentCoord, item)) {
								number++;
							}

							if (item == null || item.field_77994_a == 0) {
								world.func_72956_a(player, "random.break", 1.0F, DartUtils.randomPitch());
								return true;
							}
						}
					}
				}
				// The count of broken blocks goes to every player within 30 blocks in this
				// dimension to drive the tree effect.
				PacketDispatcher.sendPacketToAllAround(xCoord, yCoord, zCoord, 30, world.field_73011_w.field_76574_g, new TreeFXPacket(xCoord, yCoord, zCoord, number).getPacket());
			} else {
				DartUtils.damageTool(player, item, 1);
			}
		}

		return false;
	}

	@Override
	public float func_77638_a(ItemStack item, Block block) {
		return getStrVsBlock(item, block, 0);
	}

	/**
	 * Each Speed level adds 0.75 to the multiplier, so Speed 2 gives 1 + 1.5 = 2.5 and a speed of
	 * 5 * 2.5 = 12.5. Blocks that are neither Forge-effective nor of a listed material or crop
	 * mine at a flat 1.0.
	 */
	public float getStrVsBlock(ItemStack item, Block block, int meta) {
		float modifier = 1;
		Material mat = block.field_72018_cp;
		boolean isProperMaterial = mat == Material.field_76266_z || mat == Material.field_76245_d || mat == Material.field_76257_i || mat == Material.field_76268_x || IC2Integration.isCrop(block);
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(item);
		if (upgrades.func_74764_b("Speed")) {
			modifier += 0.75F * upgrades.func_74762_e("Speed");
		}

		return (ForgeHooks.isToolEffective(item, block, meta) || isProperMaterial) ? efficiency * modifier : 1.0F;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean holding) {
		if (item.func_77942_o()) {
			int stored = ForceConsumerUtils.getStoredForce(item);
			if (stored > 0) {
				list.add("\u00a7eForce: " + stored);
			}

			// Entries appear only for stacks with an upgrades compound; the Impervious line also
			// needs the config flag, matching func_77644_a.
			NBTTagCompound tagCompound = item.func_77978_p().func_74775_l("upgrades");
			if (tagCompound != null) {
				if (Config.insaneImpervious && tagCompound.func_74764_b("Impervious")) {
					list.add("\u00a7fImpervious");
				}

				if (tagCompound.func_74764_b("Grafting")) {
					list.add("Grafting");
				}

				if (tagCompound.func_74764_b("Lumberjack")) {
					list.add("\u00a7aLumberjack");
				}

				if (tagCompound.func_74764_b("Grinding")) {
					list.add("\u00a73Grinding");
				}

				if (tagCompound.func_74764_b("Speed")) {
					list.add("\u00a7fSpeed" + DartUtils.enchantName(tagCompound.func_74762_e("Speed")));
				}
			}
		}
	}

	@Override
	public String func_77628_j(ItemStack par1ItemStack) {
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(par1ItemStack);
		if (upgrades.func_74764_b("Heat")) {
			return "Heat Axe";
		} else {
			return super.func_77628_j(par1ItemStack);
		}
	}

	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
		// Seeds missing NBT each update so later reads of consumerContents and ID find them; each
		// step is skipped if the data already exists, so the ID stays stable once set.
		if (par1ItemStack == null) {
			return;
		}

		if (!par1ItemStack.func_77942_o()) {
			par1ItemStack.func_77982_d(new NBTTagCompound());
		}

		if (!par1ItemStack.func_77978_p().func_74764_b("consumerContents")) {
			ForceConsumerUtils.initializeForceConsumer(par1ItemStack);
		}

		if (!par1ItemStack.func_77978_p().func_74764_b("ID")) {
			par1ItemStack.func_77978_p().func_74768_a("ID", ProxyCommon.rand.nextInt());
		}
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("upgrades")) {
			NBTTagCompound upgrades = stack.func_77978_p().func_74775_l("upgrades");
			// Heat alone raises rarity and, in the name and icon methods, switches to the heat
			// variant.
			if (upgrades.func_74764_b("Heat")) {
				return EnumRarity.uncommon;
			}
		}
		return EnumRarity.common;
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_77623_v() {
		return true;
	}

	@Override
	public Icon getIcon(ItemStack item, int renderPass) {
		if (item.func_77942_o()) {
			NBTTagCompound upgrades = item.func_77978_p().func_74775_l("upgrades");
			if (upgrades != null) {
				if (upgrades.func_74764_b("Heat")) {
					return IconDirectory.heatAxe;
				}
			}
		}
		return field_77791_bV;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister register) {
		IconDirectory.forceAxe = register.func_94245_a("Dartcraft:forceAxe");
		IconDirectory.heatAxe = register.func_94245_a("Dartcraft:heatAxe");

		// The force icon becomes the default that getIcon returns for stacks without Heat.
		field_77791_bV = IconDirectory.forceAxe;
	}

	@Override
	public ItemStack itemReturned() {
		return new ItemStack(DartItem.forceShard);
	}

	@Override
	public int[] validUpgrades() {
		return new int[] { ForceUpgradeManager.HEAT.getID(), ForceUpgradeManager.LUMBERJACK.getID(), ForceUpgradeManager.LUCK.getID(), ForceUpgradeManager.TOUCH.getID(), ForceUpgradeManager.STURDY.getID(), ForceUpgradeManager.SPEED.getID(), ForceUpgradeManager.GRINDING.getID(), ForceUpgradeManager.GRAFTING.getID(), ForceUpgradeManager.REPAIR.getID(), ForceUpgradeManager.IMPERVIOUS.getID() };
	}

	@Override
	public float getSaplingModifier(ItemStack item, World world, EntityPlayer player, int x, int y, int z) {
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(item);
		// Grafting gives a sapling modifier of 100, without it 0.
		return upgrades.func_74764_b("Grafting") ? 100 : 0;
	}

	@Override
	public int getStored(ItemStack item) {
		return ForceConsumerUtils.getStoredForce(item);
	}

	@Override
	public int getMaxStored(ItemStack item) {
		return 10000;
	}

	@Override
	public int amountUsedBase(ItemStack item) {
		// Base force cost scales with config, for example a toolForceUse of 1.5 gives 15.
		return (int) (10 * Config.toolForceUse);
	}

	@Override
	public boolean useForce(ItemStack item, int amount, boolean use) {
		return ForceConsumerUtils.useForce(item, amount, use);
	}

	@Override
	public boolean attemptRepair(ItemStack itemstack) {
		return ForceConsumerUtils.attemptRepair(itemstack);
	}

}

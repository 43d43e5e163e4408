package bluedart.core.utils;

import bluedart.api.IForceConsumer;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.api.recipe.IForceTransmutation;
import bluedart.core.Config;
import bluedart.core.damage.HolyDamage;
import bluedart.core.damage.PunishDamage;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.network.PacketNBT;
import bluedart.core.plugin.DartPluginForceTrans;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.recipes.DummyCrafting;
import bluedart.core.storage.BottlingBlacklist;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityInvincibleItem;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.item.DartItem;
import bluedart.item.ElectricTool;
import bluedart.item.ItemForceArmor;
import bluedart.item.ItemResource;
import bluedart.item.tool.ItemForcePack;
import bluedart.item.tool.ItemLootBag;
import bluedart.item.tool.ItemMemberCard;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The mod's shared helpers: drops, sounds, inventories, tools and armor, flight, bottling, loot
 * bags, Force Pack cards and the ice and light effects.
 */
public class DartUtils
{
	/**
	 * Seconds an ice effect holds its target when no time is given.
	 */
	public static final int ICE_TIME = 5;

	/**
	 * Damage a light arrow deals (HolyDamage heals the living and hurts the undead).
	 */
	public static final float LIGHT_DAMAGE = 4.0F;

	/**
	 * Upward speed one wing beat gives.
	 */
	public static final double FLAP_LIFT = 0.6D;

	/**
	 * Most crafts one Craft card makes from a pack in one go.
	 */
	public static final int MAX_CRAFTS = 64;

	/**
	 * Maximum health from which a mob counts as a dangerous enemy.
	 */
	public static final float DANGEROUS_HEALTH = 40.0F;

	/**
	 * Colours of the sixteen colour metadata values, black at 0 through white at 15.
	 */
	private static final int[] MC_COLORS = { 0x1E1B1B, 0xB3312C, 0x3B511A, 0x51301A, 0x253192, 0x7B2FBE, 0x287697, 0xABABAB, 0x434343, 0xD88198, 0x41CD34, 0xDECF2A, 0x6689D3, 0xC354CD, 0xEB8844, 0xF0F0F0 };

	private static final String[] ROMAN_NUMERALS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
	private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };

	/**
	 * A sound pitch between 0.8 and 1.2.
	 */
	public static float randomPitch()
	{
		return 0.8F + ProxyCommon.rand.nextFloat() * 0.4F;
	}

	/**
	 * Drops a copy of the stack as an item entity; only where the world is simulated.
	 */
	public static void dropItem(ItemStack stack, World world, double x, double y, double z)
	{
		if (stack == null || stack.field_77994_a <= 0 || world == null || !Proxies.common.isSimulating(world))
		{
			return;
		}

		EntityItem item = new EntityItem(world, x, y, z, stack.func_77946_l());
		item.field_70293_c = 10;
		world.func_72838_d(item);
	}

	/**
	 * Drops a copy of the stack as an item nothing can destroy, which despawns after lifespan
	 * ticks (never when 0); only where the world is simulated.
	 */
	public static void dropInvincibleItem(ItemStack stack, World world, double x, double y, double z, int lifespan)
	{
		if (stack == null || stack.field_77994_a <= 0 || world == null || !Proxies.common.isSimulating(world))
		{
			return;
		}

		EntityInvincibleItem item = new EntityInvincibleItem(world, x, y, z, stack.func_77946_l(), lifespan);
		item.field_70293_c = 10;
		world.func_72838_d(item);
	}

	/**
	 * Puts as much of the stack as fits into the inventory, first onto matching stacks, then into
	 * empty slots, respecting the inventory's stack limit and slot rules. The given stack shrinks by
	 * what went in. Returns true only when all of it went in.
	 */
	public static boolean addItemStackToInventory(IInventory inv, ItemStack stack)
	{
		if (stack.field_77994_a <= 0)
		{
			return true;
		}

		int limit = Math.min(inv.func_70297_j_(), stack.func_77976_d());
		boolean changed = false;

		for (int i = 0; i < inv.func_70302_i_() && stack.field_77994_a > 0; i++)
		{
			ItemStack slotStack = inv.func_70301_a(i);

			if (slotStack != null && slotStack.field_77994_a < limit && areStacksSame(slotStack, stack) && inv.func_94041_b(i, stack))
			{
				int move = Math.min(limit - slotStack.field_77994_a, stack.field_77994_a);
				slotStack.field_77994_a += move;
				stack.field_77994_a -= move;
				inv.func_70299_a(i, slotStack);
				changed = true;
			}
		}

		for (int i = 0; i < inv.func_70302_i_() && stack.field_77994_a > 0; i++)
		{
			if (inv.func_70301_a(i) == null && inv.func_94041_b(i, stack))
			{
				ItemStack put = stack.func_77946_l();
				put.field_77994_a = Math.min(limit, stack.field_77994_a);
				stack.field_77994_a -= put.field_77994_a;
				inv.func_70299_a(i, put);
				changed = true;
			}
		}

		if (changed)
		{
			inv.func_70296_d();
		}

		return stack.field_77994_a <= 0;
	}

	/**
	 * Same item, damage and tags; false when either is null.
	 */
	public static boolean areStacksSame(ItemStack first, ItemStack second)
	{
		if (first == null || second == null)
		{
			return false;
		}

		return first.field_77993_c == second.field_77993_c && first.func_77960_j() == second.func_77960_j() && ItemStack.func_77970_a(first, second);
	}

	/**
	 * What stays in a fuel or ingredient slot after one item of it is used: the rest of the stack,
	 * or once it is used up its container (an empty bucket), or null.
	 */
	public static ItemStack consumeItem(ItemStack stack)
	{
		if (stack == null)
		{
			return null;
		}

		stack.field_77994_a--;

		if (stack.field_77994_a > 0)
		{
			return stack;
		}

		return stack.func_77973_b() != null ? stack.func_77973_b().getContainerItemStack(stack) : null;
	}

	/**
	 * The item left behind when one item of the stack is used in crafting (a bucket, or a Force
	 * tool that works as its own container), or null.
	 */
	public static ItemStack getContainerItem(ItemStack stack)
	{
		if (stack == null || stack.func_77973_b() == null || !stack.func_77973_b().func_77634_r())
		{
			return null;
		}

		return stack.func_77973_b().getContainerItemStack(stack);
	}

	/**
	 * Furnace burn time of the stack in ticks, 0 for anything that is not fuel.
	 */
	public static int getBurnTime(ItemStack stack)
	{
		return TileEntityFurnace.func_70398_a(stack);
	}

	/**
	 * The first stack registered under the ore dictionary name, copied, or null.
	 */
	public static ItemStack getFirstOre(String name)
	{
		ArrayList<ItemStack> ores = OreDictionary.getOres(name);
		return ores.isEmpty() ? null : ores.get(0).func_77946_l();
	}

	/**
	 * One entry of an "ench" list: enchantment id and level, as shorts.
	 */
	public static NBTTagCompound simulateEnchant(int id, int level)
	{
		NBTTagCompound ench = new NBTTagCompound();
		ench.func_74777_a("id", (short) id);
		ench.func_74777_a("lvl", (short) level);
		return ench;
	}

	/**
	 * The level as a suffix in roman numerals, " IV" for 4; empty for levels below 1.
	 */
	public static String enchantName(int level)
	{
		if (level <= 0)
		{
			return "";
		}

		StringBuilder name = new StringBuilder(" ");

		for (int i = 0; i < ROMAN_VALUES.length; i++)
		{
			while (level >= ROMAN_VALUES[i])
			{
				name.append(ROMAN_NUMERALS[i]);
				level -= ROMAN_VALUES[i];
			}
		}

		return name.toString();
	}

	/**
	 * RGB of a colour metadata value (dye order, black at 0 through white at 15).
	 */
	public static int getMcColor(int color)
	{
		return MC_COLORS[color & 15];
	}

	/**
	 * The horizontal direction the player looks in.
	 */
	public static ForgeDirection getEntityFacing(EntityPlayer player)
	{
		int dir = MathHelper.func_76128_c((double) (player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

		switch (dir)
		{
			case 0:
				return ForgeDirection.SOUTH;
			case 1:
				return ForgeDirection.WEST;
			case 2:
				return ForgeDirection.NORTH;
			default:
				return ForgeDirection.EAST;
		}
	}

	/**
	 * Whether the stack may go into a Force Pack: not another Force Pack and nothing on the pack
	 * blacklist (a blacklisted damage of 32767 covers every damage). An empty slot (null) is
	 * allowed.
	 */
	public static boolean isAllowedInPack(ItemStack stack)
	{
		if (stack == null)
		{
			return true;
		}

		if (stack.func_77973_b() instanceof ItemForcePack)
		{
			return false;
		}

		for (ItemStack black : DartItem.packBlacklist)
		{
			if (OreDictionary.itemMatches(black, stack, false))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * The Member Cards kept in a Force Pack; never null.
	 */
	public static ArrayList<ItemStack> retrieveCards(ItemInventory pack)
	{
		ArrayList<ItemStack> cards = new ArrayList<ItemStack>();

		for (int i = 0; i < pack.func_70302_i_(); i++)
		{
			ItemStack stack = pack.func_70301_a(i);

			if (stack != null && stack.func_77973_b() instanceof ItemMemberCard)
			{
				cards.add(stack);
			}
		}

		return cards;
	}

	/**
	 * Craft card: crafts the card's 3x3 recipe from the pack's contents as often as the
	 * ingredients allow. Ingredients are taken from the pack (leaving their containers), the
	 * results go into the pack and what does not fit is dropped at the player. Returns whether
	 * anything was crafted; the pack is saved if so.
	 */
	public static boolean performCraft(EntityPlayer player, ItemInventory pack, ItemInventory card)
	{
		ItemStack[] recipe = new ItemStack[9];

		for (int i = 0; i < recipe.length; i++)
		{
			recipe[i] = card.func_70301_a(i);
		}

		DummyCrafting grid = new DummyCrafting(3, 3);
		grid.setInventory(recipe);
		ItemStack result = CraftingManager.func_77594_a().func_82787_a(grid, player.field_70170_p);

		if (result == null)
		{
			return false;
		}

		boolean crafted = false;

		for (int craft = 0; craft < MAX_CRAFTS; craft++)
		{
			ItemStack[] contents = new ItemStack[pack.func_70302_i_()];

			for (int i = 0; i < contents.length; i++)
			{
				contents[i] = ItemStack.func_77944_b(pack.func_70301_a(i));
			}

			if (!takeIngredients(contents, recipe))
			{
				break;
			}

			for (int i = 0; i < contents.length; i++)
			{
				pack.func_70299_a(i, contents[i]);
			}

			ItemStack made = result.func_77946_l();
			pack.addItemToInventory(made);

			if (made.field_77994_a > 0)
			{
				dropItem(made, player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v);
			}

			crafted = true;
		}

		if (crafted)
		{
			pack.save();
		}

		return crafted;
	}

	/**
	 * Force card: every pack stack of an item on the card (same damage, or any damage when the
	 * card's is 0) is turned into its Force transmutation, the output multiplied by the stack size.
	 * Output beyond one stack goes into free pack space or is dropped at the player. Returns whether
	 * anything changed; the pack is saved if so.
	 */
	public static boolean performTrans(EntityPlayer player, ItemInventory pack, ItemInventory card)
	{
		boolean changed = false;

		for (int c = 0; c < card.func_70302_i_(); c++)
		{
			ItemStack transStack = card.func_70301_a(c);

			if (transStack == null)
			{
				continue;
			}

			IForceTransmutation trans = DartPluginForceTrans.getTransmutable(transStack);

			if (trans == null || trans.getOutput() == null)
			{
				continue;
			}

			for (int i = 0; i < pack.func_70302_i_(); i++)
			{
				ItemStack packStack = pack.func_70301_a(i);

				if (packStack == null || packStack.field_77993_c != transStack.field_77993_c || (packStack.func_77960_j() != transStack.func_77960_j() && transStack.func_77960_j() != 0))
				{
					continue;
				}

				IForceTransmutation itemTrans = DartPluginForceTrans.getTransmutable(packStack);

				if (itemTrans == null || itemTrans.getOutput() == null)
				{
					continue;
				}

				ItemStack output = itemTrans.getOutput().func_77946_l();
				output.field_77994_a *= packStack.field_77994_a;

				if (output.field_77994_a <= output.func_77976_d())
				{
					pack.func_70299_a(i, output);
				}
				else
				{
					pack.func_70299_a(i, null);
					pack.addItemToInventory(output);

					if (output.field_77994_a > 0)
					{
						dropItem(output, player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v);
					}
				}

				changed = true;
			}
		}

		if (changed)
		{
			pack.save();
		}

		return changed;
	}

	/**
	 * Wears a tool by amount. An Impervious tool (with insaneImpervious on) takes nothing, an IC2
	 * electric tool pays with charge, a Force tool pays with its stored Force while that lasts, and
	 * anything else loses durability. A held stack that breaks is destroyed.
	 */
	public static void damageTool(EntityPlayer player, ItemStack stack, int amount)
	{
		if (stack == null || amount <= 0)
		{
			return;
		}

		if (Config.insaneImpervious && SocketHelper.getUpgrades(stack).func_74764_b("Impervious"))
		{
			return;
		}

		Item item = stack.func_77973_b();

		if (item instanceof ElectricTool)
		{
			ElectricItemWrapper.use(stack, ((ElectricTool) item).getOperationCost(stack) * amount, player);
			return;
		}

		if (item instanceof IForceConsumer)
		{
			IForceConsumer consumer = (IForceConsumer) item;

			if (consumer.useForce(stack, consumer.amountUsedBase(stack) * amount, true))
			{
				return;
			}
		}

		stack.func_77972_a(amount, player);

		if (stack.field_77994_a <= 0 && player != null && player.func_71045_bC() == stack)
		{
			player.func_71028_bD();
		}
	}

	/**
	 * Wears the Force armor the player wears by amount; with an upgrade name only the pieces with
	 * that upgrade socketed. Impervious pieces (with insaneImpervious on) take nothing; broken
	 * pieces are removed.
	 */
	public static void damageForceArmor(EntityPlayer player, int amount, String upgrade)
	{
		ItemStack[] armor = player.field_71071_by.field_70460_b;

		for (int i = 0; i < armor.length; i++)
		{
			ItemStack stack = armor[i];

			if (stack == null || !(stack.func_77973_b() instanceof ItemForceArmor))
			{
				continue;
			}

			NBTTagCompound upgrades = SocketHelper.getUpgrades(stack);

			if ((upgrade != null && !upgrades.func_74764_b(upgrade)) || (Config.insaneImpervious && upgrades.func_74764_b("Impervious")))
			{
				continue;
			}

			stack.func_77972_a(amount, player);

			if (stack.field_77994_a <= 0)
			{
				armor[i] = null;
			}
		}
	}

	public static boolean isBlockWood(World world, int x, int y, int z)
	{
		Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
		return block != null && block.isWood(world, x, y, z);
	}

	/**
	 * Fells one log as the player would harvest it, then wears the tool by one. Returns whether a
	 * log was broken.
	 */
	public static boolean breakWood(EntityPlayer player, int x, int y, int z, ItemStack tool)
	{
		World world = player.field_70170_p;

		if (!isBlockWood(world, x, y, z))
		{
			return false;
		}

		Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
		int meta = world.func_72805_g(x, y, z);
		block.func_71893_a(world, player, x, y, z, meta);
		world.func_94571_i(x, y, z);
		damageTool(player, tool, 1);
		return true;
	}

	/**
	 * Grinds a block of wood, as grindBlock does.
	 */
	public static boolean grindWood(EntityPlayer player, int x, int y, int z, ItemStack tool)
	{
		return grindBlock(player.field_70170_p, tool, player, x, y, z);
	}

	/**
	 * Breaks the block and drops its drops smelted. Fails (returning false, leaving the block) when
	 * none of the drops smelts; drops that do not smelt fall as they are. The tool's Luck counts as
	 * fortune. Wears the tool by one.
	 */
	public static boolean smeltBlock(World world, ItemStack tool, EntityPlayer player, int x, int y, int z)
	{
		ArrayList<ItemStack> drops = getDrops(world, tool, x, y, z);

		if (drops == null)
		{
			return false;
		}

		ArrayList<ItemStack> results = new ArrayList<ItemStack>();
		boolean smelted = false;

		for (ItemStack drop : drops)
		{
			ItemStack result = drop != null ? FurnaceRecipes.func_77602_a().getSmeltingResult(drop) : null;

			if (result != null)
			{
				ItemStack out = result.func_77946_l();
				out.field_77994_a *= drop.field_77994_a;
				results.add(out);
				smelted = true;
			}
			else if (drop != null)
			{
				results.add(drop);
			}
		}

		if (!smelted)
		{
			return false;
		}

		replaceWithDrops(world, x, y, z, results);
		world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "dartcraft:ignite", 0.5F, randomPitch());
		PacketHelper.sendHeatFXToClients(world, x + 0.5D, y + 0.5D, z + 0.5D, 8, 0);
		damageTool(player, tool, 1);
		return true;
	}

	/**
	 * Breaks the block and drops its drops ground through the Force grinding recipes, each with
	 * the recipe's chance of its bonus. Fails (returning false, leaving the block) when none of the
	 * drops can be ground; the others fall as they are. The tool's Luck counts as fortune. Wears
	 * the tool by one.
	 */
	public static boolean grindBlock(World world, ItemStack tool, EntityPlayer player, int x, int y, int z)
	{
		ArrayList<ItemStack> drops = getDrops(world, tool, x, y, z);

		if (drops == null)
		{
			return false;
		}

		ArrayList<ItemStack> results = new ArrayList<ItemStack>();
		boolean ground = false;

		for (ItemStack drop : drops)
		{
			IForceGrindRecipe recipe = drop != null ? DartPluginGrinding.getForceGrindable(drop) : null;
			ItemStack output = recipe != null ? recipe.getOutput(drop) : null;

			if (output != null)
			{
				results.add(output.func_77946_l());
				ground = true;

				if (recipe.getBonus() != null && ProxyCommon.rand.nextFloat() < recipe.getChance())
				{
					results.add(recipe.getBonus().func_77946_l());
				}
			}
			else if (drop != null)
			{
				results.add(drop);
			}
		}

		if (!ground)
		{
			return false;
		}

		replaceWithDrops(world, x, y, z, results);
		world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.pop", 0.5F, randomPitch());

		if (Proxies.common.isSimulating(world))
		{
			PacketDispatcher.sendPacketToAllAround(x + 0.5D, y + 0.5D, z + 0.5D, 30.0D, world.field_73011_w.field_76574_g, new FXPacket(DartPacket.FX_CHANGE2, x, y, z).getPacket());
		}

		damageTool(player, tool, 1);
		return true;
	}

	/**
	 * One wing beat: lifts the player and clears the fall. On the client the server is asked for
	 * the wing effects and to clear the fall too. Fails while riding.
	 */
	public static boolean performFlight(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.func_70115_ae())
		{
			return false;
		}

		player.field_70181_x = Math.max(player.field_70181_x, 0.0D) + FLAP_LIFT;
		player.field_70143_R = 0.0F;

		if (!Proxies.common.isSimulating(world))
		{
			PacketDispatcher.sendPacketToServer(new FXPacket(DartPacket.FX_WING, player.field_70165_t, player.field_70163_u, player.field_70161_v).getPacket());
			PacketDispatcher.sendPacketToServer(new DartPacket(DartPacket.RESET_FALL).getPacket());
		}

		return true;
	}

	/**
	 * Ends wing flight: the player's own flight permission ("wasFlying") comes back (creative
	 * players keep theirs) and the fall is cleared; on the client the server is told
	 * (FLIGHT_DISABLE).
	 */
	public static void disableFlight(EntityPlayer player, NBTTagCompound dartTag)
	{
		dartTag.func_74757_a("isFlying", false);

		if (!player.field_71075_bZ.field_75098_d)
		{
			player.field_71075_bZ.field_75101_c = dartTag.func_74767_n("wasFlying");
			player.field_71075_bZ.field_75100_b = false;
		}

		player.field_70143_R = 0.0F;

		if (!Proxies.common.isSimulating(player.field_70170_p))
		{
			PacketDispatcher.sendPacketToServer(new DartPacket(DartPacket.FLIGHT_DISABLE).getPacket());
		}
	}

	/**
	 * Moves the entity to a random free spot (air for its height over a solid block) within range
	 * sideways and height up or down. Returns whether a spot was found.
	 */
	public static boolean teleportEntity(EntityLivingBase entity, float range, float height)
	{
		World world = entity.field_70170_p;

		for (int attempt = 0; attempt < 16; attempt++)
		{
			double x = entity.field_70165_t + (ProxyCommon.rand.nextDouble() * 2.0D - 1.0D) * range;
			double y = entity.field_70163_u + (ProxyCommon.rand.nextDouble() * 2.0D - 1.0D) * height;
			double z = entity.field_70161_v + (ProxyCommon.rand.nextDouble() * 2.0D - 1.0D) * range;
			int blockX = MathHelper.func_76128_c(x);
			int blockY = MathHelper.func_76128_c(y);
			int blockZ = MathHelper.func_76128_c(z);

			// Like an enderman, the entity drops from the chosen height onto the floor below.
			while (blockY > 1 && !world.func_72803_f(blockX, blockY - 1, blockZ).func_76220_a())
			{
				blockY--;
			}

			if (blockY <= 1)
			{
				continue;
			}

			boolean free = true;

			for (int i = 0; i < Math.max(1, (int) Math.ceil(entity.field_70131_O)); i++)
			{
				if (world.func_72798_a(blockX, blockY + i, blockZ) != 0)
				{
					free = false;
					break;
				}
			}

			if (free)
			{
				entity.func_70634_a(blockX + 0.5D, blockY, blockZ + 0.5D);
				entity.field_70143_R = 0.0F;
				return true;
			}
		}

		return false;
	}

	/**
	 * A Bottle o' Entity that names the entity but holds nothing else of it, as a recipe shows it.
	 */
	public static ItemStack getDefaultBottledEntity(String name)
	{
		ItemStack bottle = new ItemStack(DartItem.entityBottle);
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74778_a("id", name);
		bottle.func_77982_d(comp);
		return bottle;
	}

	/**
	 * A Bottle o' Entity whose tag is the entity as saved ("id" and all its data), which
	 * EntityList.createEntityFromNBT turns back into it. Null for players, blacklisted entities
	 * and entities that cannot be saved (dead or ridden ones, or unnamed types).
	 */
	public static ItemStack bottleEntity(Entity entity)
	{
		if (entity == null || entity instanceof EntityPlayer || BottlingBlacklist.isEntityBlacklisted(entity.getClass()))
		{
			return null;
		}

		NBTTagCompound comp = new NBTTagCompound();

		if (!entity.func_70039_c(comp))
		{
			return null;
		}

		ItemStack bottle = new ItemStack(DartItem.entityBottle);
		bottle.func_77982_d(comp);
		return bottle;
	}

	/**
	 * Bosses and mobs of high maximum health.
	 */
	public static boolean isDangerousEnemy(EntityLiving entity)
	{
		return entity instanceof EntityWither || entity instanceof EntityDragon || entity.func_110138_aP() >= DANGEROUS_HEALTH;
	}

	/**
	 * The tag of a freshly filled loot bag: "size" slots (ItemLootBag.maxPackSize) and "contents"
	 * with a few random stacks; a higher tier adds more stacks and better loot.
	 */
	public static NBTTagCompound getRandomLootBag(int tier)
	{
		NBTTagCompound comp = new NBTTagCompound();
		NBTTagList contents = new NBTTagList();
		int count = Math.min(ItemLootBag.maxPackSize, 2 + tier + ProxyCommon.rand.nextInt(2));

		for (int i = 0; i < count; i++)
		{
			NBTTagCompound itemComp = new NBTTagCompound();
			itemComp.func_74774_a("Slot", (byte) i);
			randomLoot(1 + ProxyCommon.rand.nextInt(tier)).func_77955_b(itemComp);
			contents.func_74742_a(itemComp);
		}

		comp.func_74782_a("contents", contents);
		comp.func_74768_a("size", ItemLootBag.maxPackSize);
		return comp;
	}

	/**
	 * Freezes the entity for ICE_TIME seconds unless it is frozen already.
	 */
	public static void iceArrowed(EntityLivingBase entity)
	{
		iceArrowed(entity, ICE_TIME, false);
	}

	/**
	 * Freezes the entity in place for the given seconds (replacing a running freeze only when
	 * forced): its position and look are stored in its DartCraft data, which EntityEventHandler
	 * and SpeedHandler hold it to. A player's client is told (FREEZE_PLAYER). Only where the world
	 * is simulated.
	 */
	public static void iceArrowed(EntityLivingBase entity, int seconds, boolean force)
	{
		if (entity.field_70128_L || !Proxies.common.isSimulating(entity.field_70170_p))
		{
			return;
		}

		if (!force && MagicUtils.isEntityFrozen(entity))
		{
			return;
		}

		NBTTagCompound dartTag = UpgradeHelper.getDartData(entity);
		dartTag.func_74768_a("frozen", seconds * 20);
		dartTag.func_74780_a("frozenX", entity.field_70165_t);
		dartTag.func_74780_a("frozenY", entity.field_70163_u);
		dartTag.func_74780_a("frozenZ", entity.field_70161_v);
		dartTag.func_74776_a("frozenPitch", entity.field_70125_A);
		dartTag.func_74776_a("frozenYaw", entity.field_70177_z);
		dartTag.func_74768_a("particleTime", 0);
		entity.func_70066_B();

		entity.field_70170_p.func_72956_a(entity, "dartcraft:freeze", 1.0F, randomPitch());
		PacketHelper.sendIceFXToClients(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + 0.5D * entity.field_70131_O, entity.field_70161_v, 3, 32, 1);

		if (entity instanceof EntityPlayerMP)
		{
			NBTTagCompound comp = new NBTTagCompound();
			comp.func_74768_a("frozen", seconds * 20);
			comp.func_74780_a("frozenX", entity.field_70165_t);
			comp.func_74780_a("frozenY", entity.field_70163_u);
			comp.func_74780_a("frozenZ", entity.field_70161_v);
			PacketDispatcher.sendPacketToPlayer(new PacketNBT(DartPacket.FREEZE_PLAYER, comp).getPacket(), (Player) entity);
		}
	}

	/**
	 * A light arrow's hit: holy damage, which the DamageHandler turns into healing for all but
	 * the undead. Only where the world is simulated.
	 */
	public static void lightArrowed(EntityLivingBase entity)
	{
		if (entity.field_70128_L || !Proxies.common.isSimulating(entity.field_70170_p))
		{
			return;
		}

		entity.func_70097_a(HolyDamage.instance, LIGHT_DAMAGE);
		entity.field_70172_ad = 0;
	}

	/**
	 * Divine punishment: the player takes the amount as PunishDamage, which armor does not stop.
	 */
	public static void punishPlayer(EntityPlayer player, float amount)
	{
		player.field_70172_ad = 0;
		player.func_70097_a(PunishDamage.instance, amount);
	}

	/**
	 * The block's drops with the tool's Luck as fortune, or null where there is no block or the
	 * world is not simulated.
	 */
	private static ArrayList<ItemStack> getDrops(World world, ItemStack tool, int x, int y, int z)
	{
		if (world == null || !Proxies.common.isSimulating(world))
		{
			return null;
		}

		Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];

		if (block == null)
		{
			return null;
		}

		return block.getBlockDropped(world, x, y, z, world.func_72805_g(x, y, z), SocketHelper.getUpgrades(tool).func_74762_e("Luck"));
	}

	private static void replaceWithDrops(World world, int x, int y, int z, ArrayList<ItemStack> drops)
	{
		world.func_94571_i(x, y, z);

		for (ItemStack drop : drops)
		{
			dropItem(drop, world, x + 0.5D, y + 0.5D, z + 0.5D);
		}
	}

	/**
	 * Removes one of every recipe ingredient from the contents, leaving container items in the
	 * emptied slots. Returns false (with contents partly changed) when one is missing.
	 */
	private static boolean takeIngredients(ItemStack[] contents, ItemStack[] recipe)
	{
		for (ItemStack need : recipe)
		{
			if (need == null)
			{
				continue;
			}

			boolean found = false;

			for (int i = 0; i < contents.length; i++)
			{
				if (contents[i] != null && ItemInventoryUtils.isItemEquivalent(need, contents[i]))
				{
					ItemStack have = contents[i];
					ItemStack container = getContainerItem(have);

					// A tool that is its own container (a Force Rod) stays as it is.
					if (container != have)
					{
						have.field_77994_a--;

						if (have.field_77994_a <= 0)
						{
							contents[i] = container;
						}
						else if (container != null)
						{
							// No free slot for the container of one item of a larger stack.
							return false;
						}
					}

					found = true;
					break;
				}
			}

			if (!found)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * A random stack of the loot of exactly this tier.
	 */
	private static ItemStack randomLoot(int tier)
	{
		switch (tier)
		{
			case 3:
				switch (ProxyCommon.rand.nextInt(3))
				{
					case 0:
						return new ItemStack(Item.field_77702_n, 2 + ProxyCommon.rand.nextInt(4), 0);
					case 1:
						return new ItemStack(DartItem.upgradeCore, 1 + ProxyCommon.rand.nextInt(2), 0);
					default:
						return new ItemStack(Item.field_77809_bD, 6 + ProxyCommon.rand.nextInt(11), 0);
				}
			case 2:
				switch (ProxyCommon.rand.nextInt(4))
				{
					case 0:
						return new ItemStack(Item.field_77702_n, 1 + ProxyCommon.rand.nextInt(2), 0);
					case 1:
						return new ItemStack(DartItem.ingotForce, 1 + ProxyCommon.rand.nextInt(4), 0);
					case 2:
						return new ItemStack(DartItem.resource, 1, 481);
					default:
						return new ItemStack(Item.field_77809_bD, 2 + ProxyCommon.rand.nextInt(5), 0);
				}
			default:
				switch (ProxyCommon.rand.nextInt(6))
				{
					case 0:
						return new ItemStack(Item.field_77704_l, 4 + ProxyCommon.rand.nextInt(13), 0);
					case 1:
						return new ItemStack(Item.field_77703_o, 1 + ProxyCommon.rand.nextInt(4), 0);
					case 2:
						return new ItemStack(Item.field_77717_p, 1 + ProxyCommon.rand.nextInt(3), 0);
					case 3:
						return new ItemStack(DartItem.forceNugget, 2 + ProxyCommon.rand.nextInt(5), 0);
					case 4:
						return new ItemStack(DartItem.gemForce, 1 + ProxyCommon.rand.nextInt(3), 0);
					default:
						return new ItemStack(DartItem.resource, 1, ItemResource.MAGIC_JAR_META);
				}
		}
	}
}

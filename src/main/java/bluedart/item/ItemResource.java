/*
 * Serves a single item id whose stack meta picks one of many resources: metal powders at 0 to 7
 * and ore chunks at 64 to 71, assorted dusts, cores and upgrades from 128, foods from 192, plates
 * and cards from 256, mob chunks at 384 to 399 and mob ingots at 400 to 415, plus jars, a heart
 * and jellies near 480 to 499. The icon, tooltip, rarity and display-name methods all branch on
 * these same ranges, so a new meta has to be added to each of them. Icon registration fills the
 * shared IconDirectory arrays that the icon lookup later indexes. The four food metas pass through
 * the use action, duration, right-click and finish-eating methods in turn.
 */
package bluedart.item;

import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.plugin.DartPluginMobChunks;
import bluedart.core.utils.DartUtils;
import bluedart.integration.ic2.IC2Integration;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class ItemResource extends DartItem
{
	/**
	 * Metas are grouped in blocks; the chunk and ingot bases at 384 and 400 are each offset by up
	 * to 15 colour slots, and 260, 261, 481 and 497 to 499 are used as bare numbers for the
	 * entries right after their base constant.
	 */
	public static final int GLASS_DUST_META = 128;
	public static final int DIAMOND_DUST_META = 129;
	public static final int FEATHER_DUST_META = 130;
	public static final int ROCS_FEATHER_META = 131;
	public static final int TREASURE_CORE_META = 132;
	public static final int IMPERVIOUS_CORE_META = 133;
	public static final int PACK_UPGRADE_META = 134;
	public static final int STORAGE_UPGRADE_META = 135;
	public static final int RAW_BACON_META = 192;
	public static final int COOKED_BACON_META = 193;
	public static final int BREAD_MEAL_META = 194;
	public static final int SNOW_WAFER_META = 195;
	public static final int FORCE_PLATE_META = 256;
	public static final int FORCECHINE_PART_META = 257;
	public static final int ADV_FORCECHINE_META = 258; // unused
	public static final int TREASURE_CARD_META = 259;
	public static final int SMALL_POWDER_META = 320;
	public static final int DART_IRON_META = 321;
	public static final int MOB_CHUNK_META = 384;
	public static final int MOB_INGOT_META = 400;
	public static final int DUMMY_TOME_META = 416;
	public static final int DUMMY_BOW_META = 417;
	public static final int MAGIC_JAR_META = 480;
	public static final int HEART_META = 488;
	public static final int CHU_JELLY_META = 496;
	/**
	 * Number of metal slots walked by the creative list; powder i pairs with chunk i + 64.
	 */
	public static final int DUST_COUNT = 8;
	/**
	 * Gate the creative listing of metals 2 through 7; they start false, and iron and gold at 0
	 * and 1 have no flag.
	 */
	public static boolean copper = false;
	public static boolean tin = false;
	public static boolean silver = false;
	public static boolean lead = false;
	public static boolean nickel = false;
	public static boolean platinum = false;

	public static ArrayList<ItemStack> mobChunks = new ArrayList<ItemStack>();

	public ItemResource(int id)
	{
		super(id);
		// Every method below reads the meta from the stack's func_77960_j value, so one item id
		// carries all the resources declared above.
		this.setUnlocalizedName("dartResource");
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77637_a(TabDart.instance);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int meta)
	{
		// Range checks come first: powders use the meta directly and chunks subtract 64, so meta
		// 66 gives chunks[2]; each also checks the array length, so a meta beyond the loaded icons
		// falls through to the later checks and finally the default.
		if (meta < 64 && meta < IconDirectory.dusts.length)
			return IconDirectory.dusts[meta];
		else if (meta < 128 && (meta - 64) < IconDirectory.chunks.length && (meta - 64) >= 0)
			return IconDirectory.chunks[meta - 64];
		// Mob chunks and ingots index their arrays by offset from their base, so meta 390 gives
		// mobChunks[6] and 406 gives mobEssences[6].
		if (meta >= MOB_CHUNK_META && meta < MOB_INGOT_META && meta - MOB_CHUNK_META >= 0 && (meta - MOB_CHUNK_META) < IconDirectory.mobChunks.length)
		{
			return IconDirectory.mobChunks[meta - MOB_CHUNK_META];
		}
		if (meta >= MOB_INGOT_META && meta < 416 && meta - MOB_INGOT_META >= 0 && (meta - MOB_INGOT_META) < IconDirectory.mobEssences.length)
		{
			return IconDirectory.mobEssences[meta - MOB_INGOT_META];
		}
		switch (meta)
		{
		case GLASS_DUST_META:
		// Feather dust has no icon of its own and shares the glass powder one.
		case FEATHER_DUST_META:
			return IconDirectory.glassPowder;
		case DIAMOND_DUST_META:
			return IconDirectory.diamondDust;
		case ROCS_FEATHER_META:
			return IconDirectory.rocsFeather;
		case TREASURE_CORE_META:
			return IconDirectory.insaneCores[0];
		case IMPERVIOUS_CORE_META:
			return IconDirectory.insaneCores[1];
		case PACK_UPGRADE_META:
			return IconDirectory.storageUpgrades[0];
		case STORAGE_UPGRADE_META:
			return IconDirectory.storageUpgrades[1];
		case RAW_BACON_META:
			return IconDirectory.rawBacon;
		case COOKED_BACON_META:
			return IconDirectory.bacon;
		case BREAD_MEAL_META:
			return IconDirectory.mealBread;
		case SNOW_WAFER_META:
			return IconDirectory.snowWafer;
		case FORCE_PLATE_META:
			return IconDirectory.forcePlate;
		case FORCECHINE_PART_META:
			return IconDirectory.machines[11];
		case TREASURE_CARD_META:
			return IconDirectory.treasureCards[0];
		case 260:
			return IconDirectory.treasureCards[1];
		case 261:
			return IconDirectory.treasureCards[2];
		case SMALL_POWDER_META:
			return IconDirectory.smallPowder;
		case DART_IRON_META:
			return IconDirectory.dartIron;
		case DUMMY_TOME_META:
			// Borrows the icon of the DartItem.mudora item rather than an IconDirectory entry.
			return DartItem.mudora.getIcon(new ItemStack(DartItem.mudora), 0);
		case DUMMY_BOW_META:
			return IconDirectory.forceBow[0];
		case MAGIC_JAR_META:
			return IconDirectory.magicJars[0];
		case 481:
			return IconDirectory.magicJars[1];
		case HEART_META:
			return IconDirectory.heart;
		case CHU_JELLY_META:
			return IconDirectory.chuJelly[0];
		case 497:
			return IconDirectory.chuJelly[1];
		case 498:
			return IconDirectory.chuJelly[2];
		case 499:
			return IconDirectory.chuJelly[3];
		default:
			// No custom texture for this meta, fall back to the base icon
			return this.field_77791_bV;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced)
	{
		if (stack == null)
		{
			return;
		}
		if (tooltip == null)
		{
			return;
		}
		// Only mob chunks without an entityName tag get extra lines; tagged chunks show their
		// entity in the display name instead.
		if (stack.func_77960_j() >= MOB_CHUNK_META && stack.func_77960_j() < MOB_INGOT_META)
		{
			if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("entityName"))
			{
				// Index 0, meta 384, gets a fixed first line before any listed givers.
				int index = stack.func_77960_j() - MOB_CHUNK_META;
				if (index == 0)
				{
					tooltip.add("Wither Skeleton");
				}
				// Each name stored in chunkGivers at this index is built into an entity in the
				// client world and the name it reports is added; any exception, such as a missing
				// list or an entity that fails to build, ends the loop silently and keeps the
				// lines already added.
				try
				{
					for (int i = 0; i < DartPluginMobChunks.chunkGivers.get(index).size(); i++)
					{
						tooltip.add(EntityList.func_75620_a(DartPluginMobChunks.chunkGivers.get(index).get(i), Proxies.common.getClientInstance().field_71441_e).func_70023_ak());
					}
				}
				catch (Exception e)
				{

				}
			}
		}

	}

	@Override
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack)
	{
		if (stack != null)
		{
			// Only the three treasure cards rank above common: 259 uncommon, 260 rare, 261 epic.
			switch (stack.func_77960_j())
			{
			case TREASURE_CARD_META:
				return EnumRarity.uncommon;
			case 260:
				return EnumRarity.rare;
			case 261:
				return EnumRarity.epic;
			}
		}
		return EnumRarity.common;
	}

	@Override
	public String func_77628_j(ItemStack stack)
	{
		if (stack != null)
		{
			// The name is built in two steps, a prefix picked by meta and then a space plus a
			// suffix picked by range, so meta 66 gives "Copper Chunk" and 402 gives "Green Mob
			// Ingot".
			String name = "";
			int meta = stack.func_77960_j();
			switch (meta)
			{
			case 0:
			case 64:
				name += "Iron";
				break;
			case 1:
			case 65:
				name += "Gold";
				break;
			case 2:
			case 66:
				name += "Copper";
				break;
			case 3:
			case 67:
				name += "Tin";
				break;
			case 4:
			case 68:
				name += "Silver";
				break;
			case 5:
			case 69:
				name += "Lead";
				break;
			case 6:
			case 70:
				name += "Nickel";
				break;
			case 7:
			case 71:
				name += "Platinum";
				break;

			// A mob chunk and the mob ingot 16 metas above it share the same colour prefix.
			case 384:
			case 400:
				name += "Black";
				break;
			case 385:
			case 401:
				name += "Red";
				break;
			case 386:
			case 402:
				name += "Green";
				break;
			case 387:
			case 403:
				name += "Brown";
				break;
			case 388:
			case 404:
				name += "Blue";
				break;
			case 389:
			case 405:
				name += "Purple";
				break;
			case 390:
			case 406:
				name += "Cyan";
				break;
			case 391:
			case 407:
				name += "Light Gray";
				break;
			case 392:
			case 408:
				name += "Gray";
				break;
			case 393:
			case 409:
				name += "Pink";
				break;
			case 394:
			case 410:
				name += "Lime";
				break;
			case 395:
			case 411:
				name += "Yellow";
				break;
			case 396:
			case 412:
				name += "Light Blue";
				break;
			case 397:
			case 413:
				name += "Magenta";
				break;
			case 398:
			case 414:
				name += "Orange";
				break;
			case 399:
			case 415:
				name += "White";
				break;
			}

			name += " ";
			if (meta < 64)
				name += "Powder";
			else if (meta < 128)
				name += "Chunk";
			else if (meta >= MOB_CHUNK_META && meta < MOB_INGOT_META)
			{
				// A tagged mob chunk drops the colour prefix; the raw tag string plus " Chunk"
				// stays as the name if building the entity throws, otherwise the entity's reported
				// name replaces it.
				if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("entityName"))
				{
					name = stack.func_77978_p().func_74779_i("entityName") + " Chunk";
					try
					{
						name = EntityList.func_75620_a(stack.func_77978_p().func_74779_i("entityName"), Proxies.common.getClientInstance().field_71439_g.field_70170_p).func_70023_ak() + " Chunk";
					}
					catch (Exception e)
					{

					}
				}
				else
				{
					name += "Mob Chunk";
				}
			}
			else if (meta >= MOB_INGOT_META && meta < 416)
				name += "Mob Ingot";
			else
				switch (stack.func_77960_j())
				{
				// These assignments overwrite the single space built so far, and any meta not
				// listed, such as 258, becomes "I AM ERROR.".
				case GLASS_DUST_META:
					name = "Glass Powder";
					break;
				case DIAMOND_DUST_META:
					name = "Diamond Dust";
					break;
				case FEATHER_DUST_META:
					name = "Feather Dust";
					break;
				case ROCS_FEATHER_META:
					name = "Roc's Feather";
					break;
				case TREASURE_CORE_META:
					name = "Treasure Core";
					break;
				case IMPERVIOUS_CORE_META:
					name = "Impervious Core";
					break;
				case PACK_UPGRADE_META:
					name = "Force Pack Upgrade";
					break;
				case STORAGE_UPGRADE_META:
					name = "Storage Unit Upgrade";
					break;
				case RAW_BACON_META:
					name = "Raw Bacon";
					break;
				case COOKED_BACON_META:
					name = "Cooked Bacon";
					break;
				case BREAD_MEAL_META:
					name = "Bread Meal";
					break;
				case SNOW_WAFER_META:
					name = "Snow Cookie";
					break;
				case FORCE_PLATE_META:
					name = "Force Plate";
					break;
				case FORCECHINE_PART_META:
					name = "Forcechine Block";
					break;
				case TREASURE_CARD_META:
					name = "Life Card";
					break;
				case 260:
					name = "Darkness Card";
					break;
				case 261:
					name = "Undeath Card";
					break;
				case SMALL_POWDER_META:
					name = "Small Pile of Gunpowder";
					break;
				case DART_IRON_META:
					name = "Dart Iron";
					break;
				case DUMMY_TOME_META:
					name = "DartCraft 101";
					break;
				case DUMMY_BOW_META:
					name = "Force Bow";
					break;
				case MAGIC_JAR_META:
					name = "Magic Jar";
					break;
				case 481:
					name = "Large Magic Jar";
					break;
				case HEART_META:
					name = "Recovery Heart";
					break;
				case CHU_JELLY_META:
					name = "Red Chu Jelly";
					break;
				case 497:
					name = "Green Chu Jelly";
					break;
				case 498:
					name = "Blue Chu Jelly";
					break;
				case 499:
					name = "Gold Chu Jelly";
					break;
				default:
					name = "I AM ERROR.";
				}
			return name;
		}
		// A null stack falls back to the parent's name.
		return super.func_77628_j(stack);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister reggie)
	{
		// Must run before any icon lookup, since func_77617_a indexes these arrays directly; each
		// texture name is its base plus the array index, so the third chunk loads
		// "Dartcraft:oreChunk2".
		int i;
		for (i = 0; i < IconDirectory.dusts.length; i++)
		{
			IconDirectory.dusts[i] = reggie.func_94245_a("Dartcraft:dartDust" + i);
		}
		for (i = 0; i < IconDirectory.chunks.length; i++)
		{
			IconDirectory.chunks[i] = reggie.func_94245_a("Dartcraft:oreChunk" + i);
		}
		for (i = 0; i < IconDirectory.mobChunks.length; i++)
		{
			IconDirectory.mobChunks[i] = reggie.func_94245_a("Dartcraft:chunk" + i);
		}
		for (i = 0; i < IconDirectory.mobEssences.length; i++)
		{
			IconDirectory.mobEssences[i] = reggie.func_94245_a("Dartcraft:essence" + i);
		}
		for (i = 0; i < IconDirectory.insaneCores.length; i++)
		{
			IconDirectory.insaneCores[i] = reggie.func_94245_a("Dartcraft:insaneCore" + i);
		}
		IconDirectory.glassPowder = reggie.func_94245_a("Dartcraft:glassPowder");
		IconDirectory.diamondDust = reggie.func_94245_a("Dartcraft:diamondDust");
		IconDirectory.mealBread = reggie.func_94245_a("Dartcraft:mealBread");
		IconDirectory.bacon = reggie.func_94245_a("Dartcraft:bacon");
		IconDirectory.rawBacon = reggie.func_94245_a("Dartcraft:rawBacon");
		IconDirectory.rocsFeather = reggie.func_94245_a("Dartcraft:rocsFeather");
		for (i = 0; i < IconDirectory.storageUpgrades.length; i++)
		{
			IconDirectory.storageUpgrades[i] = reggie.func_94245_a("Dartcraft:storageUpgrade" + i);
		}
		IconDirectory.snowWafer = reggie.func_94245_a("Dartcraft:snowWafer");
		IconDirectory.smallPowder = reggie.func_94245_a("Dartcraft:smallPowder");
		IconDirectory.forcePlate = reggie.func_94245_a("Dartcraft:forcePlate");
		for (i = 0; i < IconDirectory.magicJars.length; i++)
		{
			IconDirectory.magicJars[i] = reggie.func_94245_a("Dartcraft:magicJar" + i);
		}
		for (i = 0; i < IconDirectory.chuJelly.length; i++)
		{
			IconDirectory.chuJelly[i] = reggie.func_94245_a("Dartcraft:chuJelly" + i);
		}
		IconDirectory.heart = reggie.func_94245_a("Dartcraft:heart");
		for (i = 0; i < IconDirectory.treasureCards.length; i++)
		{
			IconDirectory.treasureCards[i] = reggie.func_94245_a("Dartcraft:treasureCard" + i);
		}
		IconDirectory.dartIron = reggie.func_94245_a("Dartcraft:dartIron");
		// dusts[0] also becomes the fallback icon that func_77617_a returns for unmatched metas.
		this.field_77791_bV = IconDirectory.dusts[0];
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77633_a(int meta, CreativeTabs tabs, List itemList)
	{
		// The meta argument is ignored; iron and gold always appear, slots 2 to 7 are skipped
		// unless their static flag is set, and each kept slot adds both its powder and its chunk.
		for (int i = 0; i < DUST_COUNT; i++)
		{
			// Skip the optional metals that aren't enabled
			switch (i)
			{
			case 2:
				if (copper == false)
				{
					continue;
				}
				break;
			case 3:
				if (tin == false)
				{
					continue;
				}
				break;
			case 4:
				if (silver == false)
				{
					continue;
				}
				break;
			case 5:
				if (lead == false)
				{
					continue;
				}
				break;
			case 6:
				if (nickel == false)
				{
					continue;
				}
				break;
			case 7:
				if (platinum == false)
				{
					continue;
				}
				break;
			}
			itemList.add(new ItemStack(this, 1, i));
			itemList.add(new ItemStack(this, 1, i + 64));
		}
		// Bread meal and the two dummy metas are never listed; the impervious core, the force
		// plate pair and dart iron depend on configuration or integration flags.
		itemList.add(new ItemStack(this, 1, RAW_BACON_META));
		itemList.add(new ItemStack(this, 1, COOKED_BACON_META));
		itemList.add(new ItemStack(this, 1, SNOW_WAFER_META));
		itemList.add(new ItemStack(this, 1, GLASS_DUST_META));
		itemList.add(new ItemStack(this, 1, DIAMOND_DUST_META));
		itemList.add(new ItemStack(this, 1, FEATHER_DUST_META));
		itemList.add(new ItemStack(this, 1, ROCS_FEATHER_META));
		itemList.add(new ItemStack(this, 1, TREASURE_CORE_META));
		if (Config.insaneImpervious)
		{
			itemList.add(new ItemStack(this, 1, IMPERVIOUS_CORE_META));
		}
		itemList.add(new ItemStack(this, 1, PACK_UPGRADE_META));
		itemList.add(new ItemStack(this, 1, STORAGE_UPGRADE_META));
		if (IC2Integration.forcePlateAvailable)
		{
			itemList.add(new ItemStack(this, 1, FORCE_PLATE_META));
			itemList.add(new ItemStack(this, 1, FORCECHINE_PART_META));
		}
		itemList.add(new ItemStack(this, 1, SMALL_POWDER_META));
		// Runs from 384 up to 415, covering all 16 mob chunks and the 16 mob ingots in one pass.
		for (int i = MOB_CHUNK_META; i < MOB_INGOT_META + 16; i++)
		{
			itemList.add(new ItemStack(this, 1, i));
		}
		for (int i = MAGIC_JAR_META; i < MAGIC_JAR_META + 2; i++)
		{
			itemList.add(new ItemStack(this, 1, i));
		}
		itemList.add(new ItemStack(this, 1, HEART_META));
		for (int i = CHU_JELLY_META; i < CHU_JELLY_META + 4; i++)
		{
			itemList.add(new ItemStack(this, 1, i));
		}
		for (int i = TREASURE_CARD_META; i < TREASURE_CARD_META + 3; i++)
		{
			itemList.add(new ItemStack(this, 1, i));
		}
		if (Config.dartIron)
			itemList.add(new ItemStack(this, 1, DART_IRON_META));
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		if (stack != null)
		{
			int meta = stack.func_77960_j();
			switch (meta)
			{
			// All four food metas report the eat action; every other meta has none.
			case SNOW_WAFER_META:
			case BREAD_MEAL_META:
			case COOKED_BACON_META:
			case RAW_BACON_META:
				return EnumAction.eat;
			}

		}
		return EnumAction.none;
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		if (stack != null)
		{
			int meta = stack.func_77960_j();
			switch (meta)
			{
			// Eating takes 16 ticks for the wafer and both bacons, 32 for bread meal, and 0 for
			// non-food metas.
			case SNOW_WAFER_META:
			case COOKED_BACON_META:
			case RAW_BACON_META:
				return 16;
			case BREAD_MEAL_META:
				return 32;
			}
		}
		return 0;
	}

	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (stack != null)
		{
			// Always returns false, so the click is not consumed here.
			stack.func_77960_j();
		}
		return false;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (stack != null)
		{
			int meta = stack.func_77960_j();
			switch (meta)
			{
			// Bread and bacon start eating only when the food stats' func_75121_c check passes,
			// while the snow wafer can always be eaten; the duration comes from func_77626_a.
			case BREAD_MEAL_META:
			case COOKED_BACON_META:
			case RAW_BACON_META:
				if (player.func_71024_bL().func_75121_c())
				{
					player.func_71008_a(stack, this.func_77626_a(stack));
				}
				break;
			case SNOW_WAFER_META:
				player.func_71008_a(stack, this.func_77626_a(stack));
				break;
			}
		}
		return stack;
	}

	@Override
	public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
	{
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		// The stack shrinks and the burp plays before the meta switch, for every meta that reaches
		// this method.
		--stack.field_77994_a;
		world.func_72956_a(player, "random.burp", 1.0F, DartUtils.randomPitch());
		if (stack != null)
		{
			int meta = stack.func_77960_j();
			switch (meta)
			{
			// Cooked bacon passes 2 and 0.8F to the food stats' func_75122_a, raw bacon passes 1
			// and 0.1F and adds a 125-tick potion effect at amplifier 0, bread meal passes 2 and
			// 0.2F, and the snow wafer restores 5.0 health through func_70691_i instead of food.
			case COOKED_BACON_META:
				player.func_71024_bL().func_75122_a(2, 0.8F);
				break;
			case RAW_BACON_META:
				player.func_71024_bL().func_75122_a(1, 0.1F);
				player.func_70690_d(new PotionEffect(Potion.field_76436_u.func_76396_c(), 125, 0, true));
				break;
			case BREAD_MEAL_META:
				player.func_71024_bL().func_75122_a(2, 0.2F);
				break;
			case SNOW_WAFER_META:
				player.func_70691_i(5.0F);
				break;
			}
		}
		return stack;
	}
}

/*
 * Defines the base class for this mod's plain items and holds static slots that other code fills
 * with shared item instances and stacks. Each DartItem goes into the TabDart.instance tab when it
 * is built. It remembers the name passed to either name setter so that it can build its texture
 * key from that name. It can also report a rarity that is set per item instead of the default one.
 */
package bluedart.item;

import bluedart.client.TabDart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DartItem extends Item {

	/**
	 * Shared ItemStack slots, null until some other code assigns them.
	 */
	public static ItemStack dustSilver;
	public static ItemStack railcraftSteel;
	public static ItemStack steelSword;
	public static ItemStack steelPick;
	public static ItemStack steelShovel;
	public static ItemStack steelAxe;
	public static ItemStack steelHoe;
	public static ItemStack steelHelm;
	public static ItemStack steelChest;
	public static ItemStack steelLegs;
	public static ItemStack steelBoots;
	public static ItemStack steelBlock;
	public static ItemStack thaumLeaves;

	public static ItemStack thaumSapling;
	/**
	 * Mutable lists shared by every caller; nothing here adds to them or reads them.
	 */
	public static ArrayList<ItemStack> packBlacklist = new ArrayList<ItemStack>();

	public static ArrayList<ItemStack> xychoridite = new ArrayList<ItemStack>();

	/**
	 * Stays null unless setRarity is called, and func_77613_e then falls back to common.
	 */
	public EnumRarity rarity;

	public DartItem(int id) {
		super(id);
		// Passes the shared TabDart.instance to func_77637_a, so every subclass gets the same tab
		// without doing it itself.
		this.func_77637_a(TabDart.instance);
	}

	@SideOnly(Side.CLIENT)
	public void setRarity(EnumRarity rarity){
		this.rarity = rarity;
	}

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack item)
	{
		if (rarity != null)
			return rarity;

		return EnumRarity.common;
	}

	/**
	 * Records the name before delegating, so func_94581_a can later build the icon key from it. It
	 * calls super.func_77655_b rather than this.func_77655_b, because the override below routes
	 * back here and would recurse forever. The cast relies on the superclass method returning this
	 * same instance.
	 */
	public DartItem setUnlocalizedName(final String name){
		this.iconName = name;
		return (DartItem) super.func_77655_b(name);
	}

	public String iconName;
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister reggie){
		// Prefixes the stored name with the mod domain: the name "gemForce" gives the key
		// "Dartcraft:gemForce". If no name was set, concatenation yields "Dartcraft:null".
		this.field_77791_bV = reggie.func_94245_a("Dartcraft:" + this.iconName);
	}

	@Override
	public Item func_77655_b(String name)
	{
		// Sends the inherited setter through setUnlocalizedName, so iconName is recorded whichever
		// of the two setters is called.
		return this.setUnlocalizedName(name);
	}

	/**
	 * Static item slots, null until assigned elsewhere; the declared type only fixes what each
	 * slot can hold.
	 */
	public static DartItem goldenPower;
	public static DartItem enderPack;
	public static DartItem forcePack;
	public static DartItem forceBelt;

	public static DartItem baconator;

	public static DartItem gemForce;

	public static DartItem ingotForce;

	public static DartItem clipboard;

	public static DartItem forceTome;

	public static DartItem forceShard;

	public static DartItem forceStick;

	public static Item forceSword;
	public static Item heatSword;
	public static Item wingSword;
	public static Item enderSword;

	public static Item forcePick;
	public static Item heatPick;
	public static Item forceMitts;

	public static Item forceSpade;
	public static Item heatSpade;

	public static Item forceContainer;
	public static Item milkContainer;

	public static Item forceAxe;
	public static Item heatAxe;

	public static Item upgradeCore;

	public static Item forceBow;
	public static Item heatBow;
	public static Item enderBow;

	public static Item rawLambchop;
	public static Item cookedLambchop;

	public static Item soulWafer;

	public static Item forceShears;
	public static Item heatShears;

	public static Item forceArrow;

	public static Item forceNugget;

	public static Item fortuneCookie;

	public static DartItem tear;

	public static DartItem claw;

	public static DartItem inertCore;

	public static DartItem forceRod;

	public static DartItem fortune;
	public static DartItem memberCard;

	public static DartItem forceBucket;
	public static DartItem forceGear;
	public static DartItem forceWrench;
	public static DartItem lootBag;
	public static DartItem magnetGlove;
	public static DartItem entityBottle;
	public static DartItem forceFlask;
	public static DartItem tileBox;

	public static DartItem resource;

	public static ItemForceArmor forceCap;

	public static ItemForceArmor forceTunic;
	public static ItemForceArmor forcePants;

	public static ItemForceArmor forceBoots;

	public static Item powerSaw;
	public static Item powerDrill;

	public static Item itemForcePipe;

	public static Item mudora;

	public static Item hammer;

	public static ItemCrate cratedForceGems;
	public static ItemCrate cratedNikolite;
	public static ItemCrate cratedBrass;



}

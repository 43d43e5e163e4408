/*
 * Defines the infuser's upgrades as constants and, when the class is first used, registers a
 * material stack for most of them into the shared materials list. Each private addMaterial funnels
 * an item or item id, a metadata value and an upgrade into UpgradeMaterialHelper.createMaterial,
 * and the public overload appends the result. ForceUpgrade holds the id, the stored name and the
 * highest level, and the two-argument form sets that level to 1.
 */
package bluedart.core.infusion;

import bluedart.api.upgrades.IForceUpgrade;
import bluedart.api.upgrades.IForceUpgradeMaterial;
import bluedart.api.upgrades.UpgradeMaterialHelper;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/**
 * The upgrades the Force Infuser can give and the materials that give them. Each upgrade has an
 * id (what tools list in validUpgrades) and a name, the key it is stored under in an item's
 * "upgrades" compound. IDGrabber finds an upgrade by its field name here.
 */
public class ForceUpgradeManager
{
	/**
	 * Field names matter beyond this class, since IDGrabber looks upgrades up by them; the stored
	 * name can differ, as STORAGE is stored under Holding, so renaming a field and renaming its
	 * upgrade are separate changes.
	 */
	public static final ForceUpgrade FORCE = new ForceUpgrade(1, "Force");
	/**
	 * A third argument sets the highest level, e.g. SPEED reaches 3 and STORAGE 4; ids run from 1
	 * to 29 with no gaps, one per constant.
	 */
	public static final ForceUpgrade SPEED = new ForceUpgrade(2, "Speed", 3);
	public static final ForceUpgrade HEAT = new ForceUpgrade(3, "Heat", 2);
	public static final ForceUpgrade HEALING = new ForceUpgrade(4, "Healing", 2);
	public static final ForceUpgrade ENDER = new ForceUpgrade(5, "Ender");
	public static final ForceUpgrade CAMO = new ForceUpgrade(6, "Camo");
	public static final ForceUpgrade SIGHT = new ForceUpgrade(7, "Sight");
	public static final ForceUpgrade LUCK = new ForceUpgrade(8, "Luck", 3);
	public static final ForceUpgrade TOUCH = new ForceUpgrade(9, "Touch");
	public static final ForceUpgrade STURDY = new ForceUpgrade(10, "Sturdy", 3);
	public static final ForceUpgrade GRINDING = new ForceUpgrade(11, "Grinding");
	public static final ForceUpgrade LUMBERJACK = new ForceUpgrade(12, "Lumberjack");
	public static final ForceUpgrade GRAFTING = new ForceUpgrade(13, "Grafting");
	public static final ForceUpgrade REPAIR = new ForceUpgrade(14, "Repair");
	public static final ForceUpgrade IMPERVIOUS = new ForceUpgrade(15, "Impervious");
	public static final ForceUpgrade STORAGE = new ForceUpgrade(16, "Holding", 4);
	public static final ForceUpgrade RAINBOW = new ForceUpgrade(17, "Rainbow");
	public static final ForceUpgrade DAMAGE = new ForceUpgrade(18, "Damage", 3);
	public static final ForceUpgrade WING = new ForceUpgrade(19, "Wing", 2);
	public static final ForceUpgrade BANE = new ForceUpgrade(20, "Bane");
	public static final ForceUpgrade LIGHT = new ForceUpgrade(21, "Light");
	public static final ForceUpgrade BLEED = new ForceUpgrade(22, "Bleed", 3);
	public static final ForceUpgrade SOUL = new ForceUpgrade(23, "Soul");
	public static final ForceUpgrade FALSE = new ForceUpgrade(24, "False");
	public static final ForceUpgrade FREEZING = new ForceUpgrade(25, "Freezing");
	public static final ForceUpgrade TREASURE = new ForceUpgrade(26, "Treasure");
	public static final ForceUpgrade EXP = new ForceUpgrade(27, "Experience");
	public static final ForceUpgrade CRAFT = new ForceUpgrade(28, "Craft");
	public static final ForceUpgrade FORGE = new ForceUpgrade(29, "Forge");

	/**
	 * Every registered upgrade material; other mods' materials are added by their integrations.
	 */
	public static List<IForceUpgradeMaterial> materials = new ArrayList<IForceUpgradeMaterial>();

	/**
	 * Vanilla items (by their 1.6.4 ids) that serve as materials.
	 */
	private static final int WEB = 30;
	private static final int OBSIDIAN = 49;
	private static final int CHEST = 54;
	private static final int WORKBENCH = 58;
	private static final int FURNACE = 61;
	private static final int SOUL_SAND = 88;
	private static final int IRON_AXE = 258;
	private static final int FEATHER = 288;
	private static final int FLINT = 318;
	private static final int GLOWSTONE_DUST = 348;
	private static final int DYE = 351;
	private static final int SUGAR = 353;
	private static final int ENDER_PEARL = 368;
	private static final int GHAST_TEAR = 370;
	private static final int FERMENTED_SPIDER_EYE = 376;
	private static final int BLAZE_POWDER = 377;
	private static final int EXP_BOTTLE = 384;
	private static final int GOLDEN_CARROT = 396;
	private static final int QUARTZ = 406;

	/**
	 * Static initializers run in text order, so this block must stay below the upgrade constants
	 * and the materials list; placed above them it would read null fields.
	 */
	static
	{
		// Dart items are read when this block runs, so they must already be made; a null item is
		// skipped by the Item overload, and its upgrade then gets no material.
		addMaterial(DartItem.gemForce, 0, FORCE);
		// Worked example: SUGAR at meta 0 becomes createMaterial(353, 0, 2, 0, 1.0F, null, false),
		// where 2 is SPEED's id.
		addMaterial(SUGAR, 0, SPEED);
		addMaterial(BLAZE_POWDER, 0, HEAT);
		addMaterial(GHAST_TEAR, 0, HEALING);
		addMaterial(ENDER_PEARL, 0, ENDER);
		addMaterial(DartItem.resource, ItemResource.GLASS_DUST_META, CAMO);
		addMaterial(GOLDEN_CARROT, 0, SIGHT);
		// One item can serve several upgrades when the metadata differs: DYE at meta 4 gives LUCK
		// and at meta 1 gives RAINBOW.
		addMaterial(DYE, 4, LUCK);
		addMaterial(WEB, 0, TOUCH);
		addMaterial(OBSIDIAN, 0, STURDY);
		addMaterial(FLINT, 0, GRINDING);
		addMaterial(IRON_AXE, 0, LUMBERJACK);
		addMaterial(DartItem.resource, ItemResource.IMPERVIOUS_CORE_META, IMPERVIOUS);
		addMaterial(CHEST, 0, STORAGE);
		addMaterial(DYE, 1, RAINBOW);
		addMaterial(QUARTZ, 0, DAMAGE);
		addMaterial(DartItem.resource, ItemResource.ROCS_FEATHER_META, WING);
		addMaterial(FERMENTED_SPIDER_EYE, 0, BANE);
		addMaterial(GLOWSTONE_DUST, 0, LIGHT);
		addMaterial(DartItem.claw, 0, BLEED);
		addMaterial(SOUL_SAND, 0, SOUL);
		addMaterial(FEATHER, 0, FALSE);
		addMaterial(DartItem.resource, ItemResource.SNOW_WAFER_META, FREEZING);
		addMaterial(DartItem.resource, ItemResource.TREASURE_CORE_META, TREASURE);
		addMaterial(EXP_BOTTLE, 0, EXP);
		addMaterial(WORKBENCH, 0, CRAFT);
		addMaterial(FURNACE, 0, FORGE);
	}

	/**
	 * Registers a material (also the target of DartAPI.addUpgradeMaterial).
	 */
	public static void addMaterial(IForceUpgradeMaterial material)
	{
		// A null material is ignored rather than stored, so entries added through this method are
		// never null.
		if (material != null)
		{
			materials.add(material);
		}
	}

	private static void addMaterial(Item item, int meta, IForceUpgrade upgrade)
	{
		if (item != null)
		{
			// The item is reduced to its numeric id, which createMaterial takes together with the
			// metadata.
			addMaterial(item.field_77779_bT, meta, upgrade);
		}
	}

	private static void addMaterial(int itemID, int meta, IForceUpgrade upgrade)
	{
		// Only the upgrade's id reaches the material, not its name or highest level.
		addMaterial(UpgradeMaterialHelper.createMaterial(itemID, meta, upgrade.getID(), 0, 1.0F, null, false));
	}

	/**
	 * One upgrade: its id, the name it has in an item's "upgrades" compound and the highest level
	 * the infuser gives it (1 for an upgrade that is only there or not).
	 */
	public static class ForceUpgrade implements IForceUpgrade
	{
		private final int id;
		private final String name;
		private final int maxLevel;

		public ForceUpgrade(int id, String name)
		{
			// Upgrades that are only present or absent use this form, which fixes the highest
			// level at 1.
			this(id, name, 1);
		}

		public ForceUpgrade(int id, String name, int maxLevel)
		{
			this.id = id;
			this.name = name;
			this.maxLevel = maxLevel;
		}

		@Override
		public int getID()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}

		public int getMaxLevel()
		{
			return maxLevel;
		}
	}
}

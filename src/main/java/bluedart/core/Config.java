/*
 * Holds every DartCraft setting as a public static field that starts at its built-in default, and
 * load fills them from DartCraft.cfg in four categories: general, client, block and item. Each
 * read passes the field's current value as the default, so whatever a field holds when load runs
 * is what gets written for a key the file lacks. Block and item ids are read here too, so load has
 * to run before those ids are used to create blocks and items. Other code reads the fields
 * directly, with no getters, so a later change to a field is seen by the next read.
 */
package bluedart.core;

import java.io.File;

import net.minecraftforge.common.Configuration;

/**
 * Every setting of the mod. They are read from DartCraft.cfg in the config directory during
 * preInit, and the file is written back with the defaults for anything missing. Nothing here is
 * final: the server sends some settings to its clients at login, and an override packet may
 * change some of them while the game runs.
 */
public class Config
{
	/**
	 * Resolved against the directory that load is given, not the working directory; renaming it
	 * makes the next load find no file, start from the defaults and write a new one.
	 */
	private static final String FILE_NAME = "DartCraft.cfg";

	/**
	 * Category names that the keys are grouped under in the file. A key read under a different
	 * category than before is a different property, so moving a setting between categories drops
	 * its stored value back to the default.
	 */
	private static final String GENERAL = "general";
	/**
	 * Holds only the magic meter, belt key, grinding and particle options; every other setting
	 * that is not an id sits under GENERAL.
	 */
	private static final String CLIENT = "client";
	/**
	 * Block and item ids are read with no comment text, so the file lists them bare under these
	 * two categories.
	 */
	private static final String BLOCK = "block";
	private static final String ITEM = "item";

	//Magic
	public static boolean freeMagic = false;
	/**
	 * With the rates given in its file comment, turning this on raises regeneration from 5 to 40
	 * points a tick, eight times as fast: a meter 200 points short refills in 5 ticks instead of
	 * 40.
	 */
	public static boolean fastMagic = false;
	public static boolean exemptRods = false;
	public static boolean exemptTools = false;
	/**
	 * These per-feature magic switches default to true, while freeMagic and the exempt flags above
	 * default to false, so by default each of these features is set to use magic.
	 */
	public static boolean camoMagic = true;
	public static boolean damageMagic = true;
	public static boolean enderMagic = true;
	public static boolean healMagic = true;
	public static boolean heatMagic = true;
	public static boolean iceMagic = true;
	public static boolean sightMagic = true;
	public static boolean speedMagic = true;
	public static boolean magicWrench = true;

	//Rods, swords and tools
	public static boolean rodCooldown = true;
	/**
	 * The four rod switches default to false, so every rod is on until the file says otherwise.
	 */
	public static boolean disableRodEnder = false;
	public static boolean disableRodHeal = false;
	public static boolean disableRodHeat = false;
	public static boolean disableRodSpeed = false;
	public static boolean pickyEnderRods = true;
	public static boolean enderDimensions = false;
	public static boolean disableEnderSword = false;
	public static boolean disableWingSword = false;
	/**
	 * Read as a double and narrowed back to float; with the 1.5 modifier named in its file
	 * comment, the default 32 gives a search reach of 48.
	 */
	public static float enderDistance = 32.0F;
	/**
	 * A tool use costs 10 times this value by its file comment, so the default 1.5 gives 15 Force
	 * a use and a value of 2 would give 20.
	 */
	public static float toolForceUse = 1.5F;
	/**
	 * Off by default, so the Impervious upgrade stays unavailable unless the file turns it on.
	 */
	public static boolean insaneImpervious = false;
	public static boolean normalizeEnchants = true;
	public static boolean disableSpawners = false;
	public static boolean wrenchAll = false;
	public static boolean gergWrench = false;

	//Armor and movement
	public static boolean disableArmorUpgrades = false;
	public static boolean disableSturdyArmor = false;
	public static boolean disableWingArmor = false;
	public static boolean sturdyBuff = true;
	public static boolean sturdyHunger = true;
	public static boolean noTwilightFlight = true;
	public static boolean sprintSpeed = false;
	/**
	 * Counted in ticks, so the default 10 is half a second at the standard 20 ticks a second.
	 */
	public static int jumpTime = 10;

	//Potions
	public static boolean redPotion = true;
	public static boolean greenPotion = true;
	public static boolean bluePotion = true;
	public static boolean chateau = true;
	/**
	 * Counted in seconds: the default 60 is 1200 game ticks at 20 a second, twice the 30 seconds
	 * of chateauTime.
	 */
	public static int potionTime = 60;
	public static int chateauTime = 30;
	public static boolean combatPotions = false;

	//Mobs and drops
	public static boolean dropHearts = true;
	public static boolean dropMagic = true;
	public static boolean treasureDisabled = false;
	/**
	 * Packs two choices into one number: with the default 2, only kills with the Treasure upgrade
	 * may drop treasure and it comes as loot bags, while 1 lets every kill drop treasure without
	 * bags.
	 */
	public static int treasureLevel = 2;
	public static boolean enderArrowsEnabled = true;
	/**
	 * A spawn weight, not a percentage; by its file comment 0 turns the mob off, and the default 5
	 * with maxEnderTots 1 gives spawn groups of at most one.
	 */
	public static int enderTotChance = 5;
	public static int maxEnderTots = 1;
	public static int chuChance = 8;
	/**
	 * load reads minChus and maxChus each on its own and does not check that the first stays at or
	 * below the second; the defaults give groups of 1 to 4.
	 */
	public static int minChus = 1;
	public static int maxChus = 4;
	public static boolean debugPunch = false;
	/**
	 * Counted in health points, so the default 100 is fifty hearts; it matters only with
	 * debugPunch on, which defaults to off.
	 */
	public static float punchDamage = 100.0F;

	//Packs, storage and machines
	public static int packSize = 8;
	/**
	 * Seconds between restock checks: the default 5 is 100 ticks at 20 a second.
	 */
	public static int packCheckTime = 5;
	public static boolean cruelAdmins = false;
	public static boolean largeStorageUnits = false;
	public static boolean superStorage = false;
	public static boolean pickyMachines = false;
	public static boolean hardHeat = false;

	//Recipes and other mods
	public static boolean assertBronze = false;
	public static boolean oreChunks = true;
	public static boolean dartIron = false;
	public static boolean forceQuarry = true;
	public static boolean blacklistForestryPacks = true;
	public static boolean enableRepair = true;
	public static boolean silverSaplings = false;

	//World generation
	public static boolean regenOre = false;
	/**
	 * Chunks are marked with this key once regenerated, so changing it from the default to any
	 * other text makes every chunk count as not yet regenerated on the next run with regenOre on.
	 */
	public static String regenKey = "regen";

	//Version check
	public static String versionURL = "";

	//Client
	public static boolean hideMagic = false;
	public static boolean zeldaHUD = false;
	public static boolean oldMeter = false;
	public static int loginDelay = 5;
	public static boolean pickyBelts = false;
	public static boolean grindCobble = false;
	/**
	 * Read as a plain int with no range check, so any number in the file is kept as written; by
	 * its file comment 0 shows every flight particle.
	 */
	public static int flightParticles = 0;
	/**
	 * Also unchecked; the default 1 is the normal amount, between 0 for none and 2 for more.
	 */
	public static int pipeParticles = 1;

	/**
	 * Render type of the Force torch. It is no setting: the client takes a free render id for it
	 * while it loads, and until then the torch draws as a vanilla torch (type 2).
	 */
	public static int torchRenderID = 2;

	//Block ids
	public static int machineID = 1900;
	/**
	 * The twelve block ids run from 1900 to 1911, one for each block field held by DartBlock;
	 * since load reads them from the file, an id that clashes with another block can be moved
	 * there without touching code.
	 */
	public static int blockInfuserID = 1901;
	public static int forceBrickID = 1902;
	public static int forceEngineID = 1903;
	public static int forceLeavesID = 1904;
	public static int forceLogID = 1905;
	public static int forceSaplingID = 1906;
	public static int forceSlabID = 1907;
	public static int forceStairsID = 1908;
	public static int forceTorchID = 1909;
	public static int liquidBlockID = 1910;
	public static int powerOreID = 1911;

	//Item ids
	public static int resourceID = 12200;
	/**
	 * The item ids continue from 12200 to 12251, fifty-two in all, each read under ITEM with the
	 * field's value as its default.
	 */
	public static int gemForceID = 12201;
	public static int ingotForceID = 12202;
	public static int forceShardID = 12203;
	public static int forceStickID = 12204;
	public static int forceNuggetID = 12205;
	public static int goldenPowerID = 12206;
	public static int forceGearID = 12207;
	public static int clawID = 12208;
	public static int tearID = 12209;
	public static int inertCoreID = 12210;
	public static int upgradeCoreID = 12211;
	public static int forceTomeID = 12212;
	public static int forceRodID = 12213;
	public static int forceSwordID = 12214;
	public static int forcePickID = 12215;
	public static int forceSpadeID = 12216;
	public static int forceAxeID = 12217;
	public static int forceShearsID = 12218;
	public static int forceBowID = 12219;
	public static int forceArrowID = 12220;
	public static int forceMittsID = 12221;
	public static int forceWrenchID = 12222;
	public static int magnetGloveID = 12223;
	public static int forceCapID = 12224;
	public static int forceTunicID = 12225;
	public static int forcePantsID = 12226;
	public static int forceBootsID = 12227;
	public static int forcePackID = 12228;
	public static int enderPackID = 12229;
	public static int forceBeltID = 12230;
	public static int clipboardID = 12231;
	public static int memberCardID = 12232;
	public static int lootBagID = 12233;
	public static int tileBoxID = 12234;
	public static int entityBottleID = 12235;
	public static int forceFlaskID = 12236;
	public static int forceBucketID = 12237;
	public static int fortuneID = 12238;
	public static int fortuneCookieID = 12239;
	public static int mudoraID = 12240;
	public static int baconatorID = 12241;
	public static int rawLambchopID = 12242;
	public static int cookedLambchopID = 12243;
	public static int soulWaferID = 12244;
	public static int cratedForceGemsID = 12245;
	public static int powerSawID = 12246;
	public static int powerDrillID = 12247;
	public static int hammerID = 12248;
	public static int pipeItemID = 12249;
	public static int milkContainerID = 12250;
	public static int forceContainerID = 12251;

	/**
	 * Reads DartCraft.cfg from the given directory into the fields above, then saves the file so
	 * that it holds every setting, with the defaults for those it lacked.
	 */
	public static void load(File configDir)
	{
		// The Configuration ties this one path to every read below and to the save at the end.
		Configuration config = new Configuration(new File(configDir, FILE_NAME));
		// Brings the stored properties into memory so the gets below return file values; a key the
		// file lacks is added with the default passed to get.
		config.load();

		// Each setting follows one pattern: get with the field as default and a comment that the
		// file shows above the key, then getBoolean with the field again, which the Property
		// returns when the stored text is not a boolean.
		freeMagic = config.get(GENERAL, "freeMagic", freeMagic, "Magic is never used up.").getBoolean(freeMagic);
		fastMagic = config.get(GENERAL, "fastMagic", fastMagic, "Magic comes back 40 points a tick instead of 5.").getBoolean(fastMagic);
		exemptRods = config.get(GENERAL, "exemptRods", exemptRods, "Force Rods neither need nor use magic.").getBoolean(exemptRods);
		exemptTools = config.get(GENERAL, "exemptTools", exemptTools, "Force tools neither need nor use magic.").getBoolean(exemptTools);
		camoMagic = config.get(GENERAL, "camoMagic", camoMagic, "The camo rod uses magic.").getBoolean(camoMagic);
		damageMagic = config.get(GENERAL, "damageMagic", damageMagic, "The Damage upgrade on swords needs magic.").getBoolean(damageMagic);
		enderMagic = config.get(GENERAL, "enderMagic", enderMagic, "The ender rod uses magic.").getBoolean(enderMagic);
		healMagic = config.get(GENERAL, "healMagic", healMagic, "The healing rod uses magic.").getBoolean(healMagic);
		heatMagic = config.get(GENERAL, "heatMagic", heatMagic, "The heat rod and heat swords use magic.").getBoolean(heatMagic);
		iceMagic = config.get(GENERAL, "iceMagic", iceMagic, "Freezing swords use magic.").getBoolean(iceMagic);
		sightMagic = config.get(GENERAL, "sightMagic", sightMagic, "The sight rod uses magic.").getBoolean(sightMagic);
		speedMagic = config.get(GENERAL, "speedMagic", speedMagic, "Speed from rods and armor uses magic.").getBoolean(speedMagic);
		magicWrench = config.get(GENERAL, "magicWrench", magicWrench, "The Force Wrench uses magic.").getBoolean(magicWrench);

		rodCooldown = config.get(GENERAL, "rodCooldown", rodCooldown, "Force Rods must wait between uses.").getBoolean(rodCooldown);
		disableRodEnder = config.get(GENERAL, "disableRodEnder", disableRodEnder, "Turns the ender rod off.").getBoolean(disableRodEnder);
		disableRodHeal = config.get(GENERAL, "disableRodHeal", disableRodHeal, "Turns the healing rod off.").getBoolean(disableRodHeal);
		disableRodHeat = config.get(GENERAL, "disableRodHeat", disableRodHeat, "Turns the heat rod off.").getBoolean(disableRodHeat);
		disableRodSpeed = config.get(GENERAL, "disableRodSpeed", disableRodSpeed, "Turns the speed rod off.").getBoolean(disableRodSpeed);
		pickyEnderRods = config.get(GENERAL, "pickyEnderRods", pickyEnderRods, "The ender rod refuses to work while its user is in combat.").getBoolean(pickyEnderRods);
		enderDimensions = config.get(GENERAL, "enderDimensions", enderDimensions, "The ender rod may take its user to another dimension.").getBoolean(enderDimensions);
		disableEnderSword = config.get(GENERAL, "disableEnderSword", disableEnderSword, "Turns the ender sword's teleport off.").getBoolean(disableEnderSword);
		disableWingSword = config.get(GENERAL, "disableWingSword", disableWingSword, "Turns the wing sword off.").getBoolean(disableWingSword);
		// Configuration stores these numbers as doubles, so the float field is widened for the
		// default and the result narrowed back; a stored value such as 0.1 comes back as the
		// nearest float.
		enderDistance = (float) config.get(GENERAL, "enderDistance", enderDistance, "How far the ender sword looks for a place to teleport to, before its 1.5 modifier.").getDouble(enderDistance);
		toolForceUse = (float) config.get(GENERAL, "toolForceUse", toolForceUse, "Scales the Force that tools use; a tool use costs 10 times this.").getDouble(toolForceUse);
		insaneImpervious = config.get(GENERAL, "insaneImpervious", insaneImpervious, "Enables the Impervious upgrade, which keeps tools from ever breaking.").getBoolean(insaneImpervious);
		normalizeEnchants = config.get(GENERAL, "normalizeEnchants", normalizeEnchants, "Enchantments on upgraded Force tools are kept in step with their upgrades.").getBoolean(normalizeEnchants);
		disableSpawners = config.get(GENERAL, "disableSpawners", disableSpawners, "The Force Wrench cannot pick up mob spawners.").getBoolean(disableSpawners);
		wrenchAll = config.get(GENERAL, "wrenchAll", wrenchAll, "The Force Wrench may pick up inventories that hold blacklisted items or tile boxes.").getBoolean(wrenchAll);
		gergWrench = config.get(GENERAL, "gergWrench", gergWrench, "Wrench option that the server passes on with the others.").getBoolean(gergWrench);

		disableArmorUpgrades = config.get(GENERAL, "disableArmorUpgrades", disableArmorUpgrades, "Turns every Force armor upgrade off.").getBoolean(disableArmorUpgrades);
		disableSturdyArmor = config.get(GENERAL, "disableSturdyArmor", disableSturdyArmor, "Turns the Sturdy armor upgrade off.").getBoolean(disableSturdyArmor);
		disableWingArmor = config.get(GENERAL, "disableWingArmor", disableWingArmor, "Turns the Wing armor upgrade off.").getBoolean(disableWingArmor);
		sturdyBuff = config.get(GENERAL, "sturdyBuff", sturdyBuff, "Sturdy armor gives everyone the same resistance.").getBoolean(sturdyBuff);
		sturdyHunger = config.get(GENERAL, "sturdyHunger", sturdyHunger, "Sturdy armor makes its wearer hungry when it absorbs damage.").getBoolean(sturdyHunger);
		noTwilightFlight = config.get(GENERAL, "noTwilightFlight", noTwilightFlight, "No wing flight in the Twilight Forest.").getBoolean(noTwilightFlight);
		sprintSpeed = config.get(GENERAL, "sprintSpeed", sprintSpeed, "The Speed upgrade only works while sprinting.").getBoolean(sprintSpeed);
		// getInt with no argument reads the stored text as an int; unlike the boolean and double
		// reads, it is not handed the field as a fallback.
		jumpTime = config.get(GENERAL, "jumpTime", jumpTime, "Base time in ticks that one wing jump lasts.").getInt();

		redPotion = config.get(GENERAL, "redPotion", redPotion, "Enables the red Force Flask potion.").getBoolean(redPotion);
		greenPotion = config.get(GENERAL, "greenPotion", greenPotion, "Enables the green Force Flask potion.").getBoolean(greenPotion);
		bluePotion = config.get(GENERAL, "bluePotion", bluePotion, "Enables the blue Force Flask potion.").getBoolean(bluePotion);
		chateau = config.get(GENERAL, "chateau", chateau, "Enables the Chateau potion.").getBoolean(chateau);
		potionTime = config.get(GENERAL, "potionTime", potionTime, "How long Force Flask potions last, in seconds.").getInt();
		chateauTime = config.get(GENERAL, "chateauTime", chateauTime, "How long the Chateau gives free magic, in seconds.").getInt();
		combatPotions = config.get(GENERAL, "combatPotions", combatPotions, "Force Flask potions may be drunk in combat.").getBoolean(combatPotions);

		dropHearts = config.get(GENERAL, "dropHearts", dropHearts, "Monsters killed by players sometimes drop hearts.").getBoolean(dropHearts);
		dropMagic = config.get(GENERAL, "dropMagic", dropMagic, "Monsters killed by players sometimes drop magic jars.").getBoolean(dropMagic);
		treasureDisabled = config.get(GENERAL, "treasureDisabled", treasureDisabled, "Monsters never drop treasure.").getBoolean(treasureDisabled);
		treasureLevel = config.get(GENERAL, "treasureLevel", treasureLevel, "0 and 1: every kill may drop treasure; 2 and 3: only kills with the Treasure upgrade. 0 and 2 drop loot bags.").getInt();
		enderArrowsEnabled = config.get(GENERAL, "enderArrowsEnabled", enderArrowsEnabled, "Ender arrows teleport what they hit (players only where PvP is on).").getBoolean(enderArrowsEnabled);
		enderTotChance = config.get(GENERAL, "enderTotChance", enderTotChance, "Spawn weight of Ender Tots; 0 turns them off.").getInt();
		maxEnderTots = config.get(GENERAL, "maxEnderTots", maxEnderTots, "Most Ender Tots in one spawn group.").getInt();
		chuChance = config.get(GENERAL, "chuChance", chuChance, "Spawn weight of Chus; 0 turns them off.").getInt();
		minChus = config.get(GENERAL, "minChus", minChus, "Fewest Chus in one spawn group.").getInt();
		maxChus = config.get(GENERAL, "maxChus", maxChus, "Most Chus in one spawn group.").getInt();
		debugPunch = config.get(GENERAL, "debugPunch", debugPunch, "A bare-handed punch in creative mode deals punchDamage.").getBoolean(debugPunch);
		punchDamage = (float) config.get(GENERAL, "punchDamage", punchDamage, "Damage of the debug punch.").getDouble(punchDamage);

		packSize = config.get(GENERAL, "packSize", packSize, "Slots of a new Force Pack.").getInt();
		packCheckTime = config.get(GENERAL, "packCheckTime", packCheckTime, "Seconds between two restock checks of a Force Pack.").getInt();
		cruelAdmins = config.get(GENERAL, "cruelAdmins", cruelAdmins, "Loot bags cannot be emptied into inventories.").getBoolean(cruelAdmins);
		largeStorageUnits = config.get(GENERAL, "largeStorageUnits", largeStorageUnits, "Storage units are large.").getBoolean(largeStorageUnits);
		superStorage = config.get(GENERAL, "superStorage", superStorage, "Storage units are larger still.").getBoolean(superStorage);
		pickyMachines = config.get(GENERAL, "pickyMachines", pickyMachines, "Machines break Applied Energistics and Mekanism cables next to them.").getBoolean(pickyMachines);
		hardHeat = config.get(GENERAL, "hardHeat", hardHeat, "Heat is harder to come by.").getBoolean(hardHeat);

		assertBronze = config.get(GENERAL, "assertBronze", assertBronze, "Makes sure a bronze ingot recipe exists.").getBoolean(assertBronze);
		oreChunks = config.get(GENERAL, "oreChunks", oreChunks, "Grinding ores gives ore chunks.").getBoolean(oreChunks);
		dartIron = config.get(GENERAL, "dartIron", dartIron, "Enables Dart Iron.").getBoolean(dartIron);
		forceQuarry = config.get(GENERAL, "forceQuarry", forceQuarry, "The BuildCraft quarry is made with Force Gears.").getBoolean(forceQuarry);
		blacklistForestryPacks = config.get(GENERAL, "blacklistForestryPacks", blacklistForestryPacks, "Forestry backpacks cannot go into Force Packs.").getBoolean(blacklistForestryPacks);
		enableRepair = config.get(GENERAL, "enableRepair", enableRepair, "Force tools may take Thaumcraft's Repair enchantment.").getBoolean(enableRepair);
		silverSaplings = config.get(GENERAL, "silverSaplings", silverSaplings, "Sapling option that the server passes on with the others.").getBoolean(silverSaplings);

		regenOre = config.get(GENERAL, "regenOre", regenOre, "Generates Power Ore in chunks made before DartCraft was added.").getBoolean(regenOre);
		// The key is kept as whatever text the file holds; load does not compare it with the
		// previous key, so a change takes effect on the next load.
		regenKey = config.get(GENERAL, "regenKey", regenKey, "Chunks are marked with this key once regenerated; change it to regenerate them again.").getString();

		versionURL = config.get(GENERAL, "versionURL", versionURL, "Address of a version file to compare this version with; blank checks nothing.").getString();

		// The seven CLIENT keys sit in their own section of the file, apart from the gameplay keys
		// under GENERAL.
		hideMagic = config.get(CLIENT, "hideMagic", hideMagic, "Hides the magic meter.").getBoolean(hideMagic);
		zeldaHUD = config.get(CLIENT, "zeldaHUD", zeldaHUD, "Shows the magic meter all the time, in the heart style.").getBoolean(zeldaHUD);
		oldMeter = config.get(CLIENT, "oldMeter", oldMeter, "Draws the old winged magic meter.").getBoolean(oldMeter);
		loginDelay = config.get(CLIENT, "loginDelay", loginDelay, "Seconds after joining before the magic meter reads the maximum magic.").getInt();
		pickyBelts = config.get(CLIENT, "pickyBelts", pickyBelts, "Force Belt slot keys do nothing while two of them share a key.").getBoolean(pickyBelts);
		grindCobble = config.get(CLIENT, "grindCobble", grindCobble, "The Grinding upgrade also grinds cobblestone.").getBoolean(grindCobble);
		flightParticles = config.get(CLIENT, "flightParticles", flightParticles, "0: show all flight particles; 1: hide your own; 2: hide them in creative mode.").getInt();
		pipeParticles = config.get(CLIENT, "pipeParticles", pipeParticles, "Force pipe particles: 0 none, 1 normal, 2 more.").getInt();

		// The id reads pass no comment, so the file shows only key and number; like the other
		// ints, a stored id is taken without a range check, and a clash with another block id is
		// not detected here.
		machineID = config.get(BLOCK, "machineID", machineID).getInt();
		blockInfuserID = config.get(BLOCK, "blockInfuserID", blockInfuserID).getInt();
		forceBrickID = config.get(BLOCK, "forceBrickID", forceBrickID).getInt();
		forceEngineID = config.get(BLOCK, "forceEngineID", forceEngineID).getInt();
		forceLeavesID = config.get(BLOCK, "forceLeavesID", forceLeavesID).getInt();
		forceLogID = config.get(BLOCK, "forceLogID", forceLogID).getInt();
		forceSaplingID = config.get(BLOCK, "forceSaplingID", forceSaplingID).getInt();
		forceSlabID = config.get(BLOCK, "forceSlabID", forceSlabID).getInt();
		forceStairsID = config.get(BLOCK, "forceStairsID", forceStairsID).getInt();
		forceTorchID = config.get(BLOCK, "forceTorchID", forceTorchID).getInt();
		liquidBlockID = config.get(BLOCK, "liquidBlockID", liquidBlockID).getInt();
		powerOreID = config.get(BLOCK, "powerOreID", powerOreID).getInt();

		// Same pattern for the item ids under ITEM, each keyed by the field's own name.
		resourceID = config.get(ITEM, "resourceID", resourceID).getInt();
		gemForceID = config.get(ITEM, "gemForceID", gemForceID).getInt();
		ingotForceID = config.get(ITEM, "ingotForceID", ingotForceID).getInt();
		forceShardID = config.get(ITEM, "forceShardID", forceShardID).getInt();
		forceStickID = config.get(ITEM, "forceStickID", forceStickID).getInt();
		forceNuggetID = config.get(ITEM, "forceNuggetID", forceNuggetID).getInt();
		goldenPowerID = config.get(ITEM, "goldenPowerID", goldenPowerID).getInt();
		forceGearID = config.get(ITEM, "forceGearID", forceGearID).getInt();
		clawID = config.get(ITEM, "clawID", clawID).getInt();
		tearID = config.get(ITEM, "tearID", tearID).getInt();
		inertCoreID = config.get(ITEM, "inertCoreID", inertCoreID).getInt();
		upgradeCoreID = config.get(ITEM, "upgradeCoreID", upgradeCoreID).getInt();
		forceTomeID = config.get(ITEM, "forceTomeID", forceTomeID).getInt();
		forceRodID = config.get(ITEM, "forceRodID", forceRodID).getInt();
		forceSwordID = config.get(ITEM, "forceSwordID", forceSwordID).getInt();
		forcePickID = config.get(ITEM, "forcePickID", forcePickID).getInt();
		forceSpadeID = config.get(ITEM, "forceSpadeID", forceSpadeID).getInt();
		forceAxeID = config.get(ITEM, "forceAxeID", forceAxeID).getInt();
		forceShearsID = config.get(ITEM, "forceShearsID", forceShearsID).getInt();
		forceBowID = config.get(ITEM, "forceBowID", forceBowID).getInt();
		forceArrowID = config.get(ITEM, "forceArrowID", forceArrowID).getInt();
		forceMittsID = config.get(ITEM, "forceMittsID", forceMittsID).getInt();
		forceWrenchID = config.get(ITEM, "forceWrenchID", forceWrenchID).getInt();
		magnetGloveID = config.get(ITEM, "magnetGloveID", magnetGloveID).getInt();
		forceCapID = config.get(ITEM, "forceCapID", forceCapID).getInt();
		forceTunicID = config.get(ITEM, "forceTunicID", forceTunicID).getInt();
		forcePantsID = config.get(ITEM, "forcePantsID", forcePantsID).getInt();
		forceBootsID = config.get(ITEM, "forceBootsID", forceBootsID).getInt();
		forcePackID = config.get(ITEM, "forcePackID", forcePackID).getInt();
		enderPackID = config.get(ITEM, "enderPackID", enderPackID).getInt();
		forceBeltID = config.get(ITEM, "forceBeltID", forceBeltID).getInt();
		clipboardID = config.get(ITEM, "clipboardID", clipboardID).getInt();
		memberCardID = config.get(ITEM, "memberCardID", memberCardID).getInt();
		lootBagID = config.get(ITEM, "lootBagID", lootBagID).getInt();
		tileBoxID = config.get(ITEM, "tileBoxID", tileBoxID).getInt();
		entityBottleID = config.get(ITEM, "entityBottleID", entityBottleID).getInt();
		forceFlaskID = config.get(ITEM, "forceFlaskID", forceFlaskID).getInt();
		forceBucketID = config.get(ITEM, "forceBucketID", forceBucketID).getInt();
		fortuneID = config.get(ITEM, "fortuneID", fortuneID).getInt();
		fortuneCookieID = config.get(ITEM, "fortuneCookieID", fortuneCookieID).getInt();
		mudoraID = config.get(ITEM, "mudoraID", mudoraID).getInt();
		baconatorID = config.get(ITEM, "baconatorID", baconatorID).getInt();
		rawLambchopID = config.get(ITEM, "rawLambchopID", rawLambchopID).getInt();
		cookedLambchopID = config.get(ITEM, "cookedLambchopID", cookedLambchopID).getInt();
		soulWaferID = config.get(ITEM, "soulWaferID", soulWaferID).getInt();
		cratedForceGemsID = config.get(ITEM, "cratedForceGemsID", cratedForceGemsID).getInt();
		powerSawID = config.get(ITEM, "powerSawID", powerSawID).getInt();
		powerDrillID = config.get(ITEM, "powerDrillID", powerDrillID).getInt();
		hammerID = config.get(ITEM, "hammerID", hammerID).getInt();
		pipeItemID = config.get(ITEM, "pipeItemID", pipeItemID).getInt();
		milkContainerID = config.get(ITEM, "milkContainerID", milkContainerID).getInt();
		forceContainerID = config.get(ITEM, "forceContainerID", forceContainerID).getInt();

		// Writes back every property, including those that the gets above just added with
		// defaults; on a first run this is what creates DartCraft.cfg with every setting ready to
		// edit.
		config.save();
	}
}

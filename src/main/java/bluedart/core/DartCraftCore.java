/*
 * Runs the mod's common setup across the load phases. preInit loads settings, the fluid, blocks,
 * items, ore names and API bridges; registerTickers adds server tickers; init registers handlers,
 * tile entities, entities, spawns and recipes; postInit runs the later integrations, and
 * serverStarting adds commands. Blocks and items live in static fields of DartBlock and DartItem,
 * which init and the client subclass read, so preInit must run first. Inside preInit the order is
 * fixed: settings before any construction, the fluid before its block, and IC2's loader before the
 * items.
 */
package bluedart.core;

import bluedart.DartCraft;
import bluedart.api.DartAPI;
import bluedart.api.utils.ReflectionHelper;
import bluedart.block.BlockDartPlant;
import bluedart.block.BlockForceBrick;
import bluedart.block.BlockForceEngine;
import bluedart.block.BlockForceLeaves;
import bluedart.block.BlockForceLog;
import bluedart.block.BlockForceSlab;
import bluedart.block.BlockForceStairs;
import bluedart.block.BlockForceTorch;
import bluedart.block.BlockInfuser;
import bluedart.block.BlockLiquidForce;
import bluedart.block.BlockMachine;
import bluedart.block.BlockPowerOre;
import bluedart.block.DartBlock;
import bluedart.block.ItemBlockDart;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.cheats.CommandCheatDragon;
import bluedart.core.cheats.CommandCheatExpTome;
import bluedart.core.cheats.CommandCheatTots;
import bluedart.core.cheats.CommandCheatUpgradeTome;
import bluedart.core.cheats.CommandFreeze;
import bluedart.core.cheats.CommandPunish;
import bluedart.core.cheats.CommandSpawnLoot;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.plugin.DartPluginForceTrans;
import bluedart.core.plugin.DartPluginFreezables;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.plugin.DartPluginMagneticRegistry;
import bluedart.core.plugin.DartPluginMobChunks;
import bluedart.core.recipes.RecipeBookTransmutation;
import bluedart.core.recipes.RecipeCoreTransmutation;
import bluedart.core.recipes.RecipesCutter;
import bluedart.core.recipes.RecipesForceHammer;
import bluedart.core.recipes.RecipesMobSpawners;
import bluedart.core.recipes.RecipesPanelUpgrades;
import bluedart.core.recipes.RecipesPotions;
import bluedart.core.recipes.RecipeResearchTransmutation;
import bluedart.core.storage.BottlingBlacklist;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.worldgen.DartWorldGen;
import bluedart.core.worldgen.RegenHandler;
import bluedart.core.worldgen.RegenTicker;
import bluedart.energy.ForceEngineLiquids;
import bluedart.energy.TileEntityForceEngine;
import bluedart.entity.EntityBottle;
import bluedart.entity.EntityChu;
import bluedart.entity.EntityColdChicken;
import bluedart.entity.EntityColdCow;
import bluedart.entity.EntityColdPig;
import bluedart.entity.EntityDartArrow;
import bluedart.entity.EntityEnderTot;
import bluedart.entity.EntityInvincibleItem;
import bluedart.entity.EntityLootItem;
import bluedart.handlers.ActionProvider;
import bluedart.handlers.BoneMealHandler;
import bluedart.handlers.BucketHandler;
import bluedart.handlers.CardHandler;
import bluedart.handlers.CraftingHandler;
import bluedart.handlers.DestroyToolHandler;
import bluedart.handlers.FuelHandler;
import bluedart.handlers.GuiHandler;
import bluedart.handlers.PaintHandler;
import bluedart.handlers.entity.DamageHandler;
import bluedart.handlers.entity.EntityEventHandler;
import bluedart.handlers.entity.PlayerEventHandler;
import bluedart.handlers.entity.ShearHandler;
import bluedart.handlers.loading.OreDictionaryHandler;
import bluedart.handlers.ticker.ForceConsumerHandler;
import bluedart.integration.AEIntegration;
import bluedart.integration.ArsMagicaIntegration;
import bluedart.integration.BuildCraftIntegration;
import bluedart.integration.EnderStorageIntegration;
import bluedart.integration.IronChestIntegration;
import bluedart.integration.MFRIntegration;
import bluedart.integration.MekanismIntegration;
import bluedart.integration.RailCraftIntegration;
import bluedart.integration.SOEC;
import bluedart.integration.SoulShardsIntegration;
import bluedart.integration.ThermalExpansionIntegration;
import bluedart.integration.TwilightForestIntegration;
import bluedart.integration.forestry.ForestryIntegration;
import bluedart.integration.forestry.MilkWatcher;
import bluedart.integration.ic2.IC2Integration;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;
import bluedart.item.FluidLiquidForce;
import bluedart.item.ItemCrate;
import bluedart.item.ItemDartFood;
import bluedart.item.ItemEntityBottle;
import bluedart.item.ItemForceArmor;
import bluedart.item.ItemFortune;
import bluedart.item.ItemFortuneCookie;
import bluedart.item.ItemInertCore;
import bluedart.item.ItemMudora;
import bluedart.item.ItemResource;
import bluedart.item.ItemSoulWafer;
import bluedart.item.ItemTear;
import bluedart.item.ItemTileBox;
import bluedart.item.ItemUpgradeCore;
import bluedart.item.tool.ItemBaconator;
import bluedart.item.tool.ItemClipboard;
import bluedart.item.tool.ItemDartHammer;
import bluedart.item.tool.ItemEnderPack;
import bluedart.item.tool.ItemForceAxe;
import bluedart.item.tool.ItemForceBelt;
import bluedart.item.tool.ItemForceBow;
import bluedart.item.tool.ItemForceFlask;
import bluedart.item.tool.ItemForcePack;
import bluedart.item.tool.ItemForceRod;
import bluedart.item.tool.ItemForceShears;
import bluedart.item.tool.ItemForceSpade;
import bluedart.item.tool.ItemForceSword;
import bluedart.item.tool.ItemForceWrench;
import bluedart.item.tool.ItemLootBag;
import bluedart.item.tool.ItemMagnet;
import bluedart.item.tool.ItemMemberCard;
import bluedart.item.tool.ItemPowerDrill;
import bluedart.item.tool.ItemPowerSaw;
import bluedart.tile.TileForceFrame;
import bluedart.tile.TileStorage;
import bluedart.tile.decor.TileCamo;
import bluedart.tile.decor.TileEntityStairs;
import bluedart.tile.decor.TileForceTorch;
import bluedart.tile.machine.TileCrusher;
import bluedart.tile.machine.TileExtractor;
import bluedart.tile.machine.TileFurnace;
import bluedart.tile.machine.TileGenerator;
import bluedart.tile.machine.TileGrinder;
import bluedart.tile.machine.TileInfuser;
import bluedart.tile.machine.TilePanel;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The server side of the mod's load phases: settings, blocks, items, handlers, recipes,
 * integrations and commands. DartCraftClient adds the client's parts on top.
 */
public class DartCraftCore
{
	/**
	 * Everything init and the client subclass read from DartBlock and DartItem is created here, so
	 * this must run before either.
	 */
	public void preInit(File configDir, DartCraft mod)
	{
		// Settings come first because every block and item constructor below takes its ID from
		// Config.
		Config.load(configDir);
		// Starts the version check. A blank versionURL skips it; otherwise the file is read on a
		// daemon thread, so loading does not wait for the network.
		VersionChecker.check();

		// Ore names registered from here on are seen by the handler, the mod's own included.
		MinecraftForge.EVENT_BUS.register(new OreDictionaryHandler());

		// BlockLiquidForce looks its fluid up while it is built, so the fluid comes first.
		FluidRegistry.registerFluid(new FluidLiquidForce());
		// The Power Saw takes IC2's crops and rubber leaves into its blocks when it is built.
		if (Loader.isModLoaded("IC2"))
			IC2Integration.load();
		// loadBlocks and loadItems fill the static DartBlock and DartItem fields that the ore,
		// container and bridge registrations below read.
		loadBlocks();
		loadItems();

		// new ItemStack with no meta argument names damage 0 of ingotForce. Bacon is a single meta
		// of the shared resource item, so only that meta gets the ore name.
		OreDictionary.registerOre("ingotForce", new ItemStack(DartItem.ingotForce));
		OreDictionary.registerOre("itemBacon", new ItemStack(DartItem.resource, 1, ItemResource.COOKED_BACON_META));
		// The fluid is looked up by the name liquidforce, the same one loadBlocks uses, and the
		// full forceBucket is paired with the empty bucket for it.
		FluidContainerRegistry.registerFluidContainer(FluidRegistry.getFluid("liquidforce"), new ItemStack(DartItem.forceBucket), FluidContainerRegistry.EMPTY_BUCKET);

		// Runs after loadItems, and it calls ForceEngineLiquids.load, so engine liquids are in
		// place before init.
		loadBridges();

		// The generator is stored in DartCraft.dartGen as well as registered, so the registered
		// instance is reachable from there.
		DartCraft.dartGen = new DartWorldGen();
		GameRegistry.registerWorldGenerator(DartCraft.dartGen);
	}

	/**
	 * Each block is assigned to its DartBlock field before it is registered under a fixed string
	 * name. Blocks registered without ItemBlockDart get the registry's default item block.
	 */
	private void loadBlocks()
	{
		DartBlock.liquidBlock = new BlockLiquidForce(Config.liquidBlockID);
		// The fluid must already be registered in preInit, or getFluid returns null and this call
		// throws.
		FluidRegistry.getFluid("liquidforce").setBlockID(DartBlock.liquidBlock);
		GameRegistry.registerBlock(DartBlock.liquidBlock, "liquidForce");
		DartBlock.forceSapling = new BlockDartPlant(Config.forceSaplingID);
		GameRegistry.registerBlock(DartBlock.forceSapling, "forceSapling");
		DartBlock.forceBrick = new BlockForceBrick(Config.forceBrickID);
		GameRegistry.registerBlock(DartBlock.forceBrick, ItemBlockDart.class, "forceBrick");
		DartBlock.forceTorch = new BlockForceTorch(Config.forceTorchID);
		GameRegistry.registerBlock(DartBlock.forceTorch, ItemBlockDart.class, "forceTorch");
		DartBlock.blockInfuser = new BlockInfuser(Config.blockInfuserID);
		GameRegistry.registerBlock(DartBlock.blockInfuser, "blockInfuser");
		DartBlock.machine = new BlockMachine(Config.machineID);
		GameRegistry.registerBlock(DartBlock.machine, ItemBlockDart.class, "forceMachine");
		DartBlock.forceStairs = new BlockForceStairs(Config.forceStairsID);
		GameRegistry.registerBlock(DartBlock.forceStairs, ItemBlockDart.class, "forceStairs");
		DartBlock.forceSlab = new BlockForceSlab(Config.forceSlabID);
		GameRegistry.registerBlock(DartBlock.forceSlab, ItemBlockDart.class, "forceSlab");
		DartBlock.forceLog = new BlockForceLog(Config.forceLogID);
		GameRegistry.registerBlock(DartBlock.forceLog, ItemBlockDart.class, "forceLog");
		DartBlock.forceLeaves = new BlockForceLeaves(Config.forceLeavesID);
		GameRegistry.registerBlock(DartBlock.forceLeaves, "forceLeaves");
		DartBlock.forceEngine = new BlockForceEngine(Config.forceEngineID);
		GameRegistry.registerBlock(DartBlock.forceEngine, "forceEngine");
		DartBlock.powerOre = new BlockPowerOre(Config.powerOreID);
		GameRegistry.registerBlock(DartBlock.powerOre, "powerOre");
	}

	/**
	 * Creates every item into its static DartItem field from its Config ID; unlike loadBlocks,
	 * this makes no GameRegistry calls.
	 */
	private void loadItems()
	{
		DartItem.resource = new ItemResource(Config.resourceID);
		DartItem.gemForce = new DartItem(Config.gemForceID).setUnlocalizedName("gemForce");
		DartItem.ingotForce = new DartItem(Config.ingotForceID).setUnlocalizedName("ingotForce");
		DartItem.forceShard = new DartItem(Config.forceShardID).setUnlocalizedName("forceShard");
		DartItem.forceStick = new DartItem(Config.forceStickID).setUnlocalizedName("forceStick");
		DartItem.forceNugget = new DartItem(Config.forceNuggetID).setUnlocalizedName("forceNugget");
		DartItem.goldenPower = new DartItem(Config.goldenPowerID).setUnlocalizedName("goldenPower");
		DartItem.forceGear = new DartItem(Config.forceGearID).setUnlocalizedName("forceGear");
		DartItem.claw = new DartItem(Config.clawID).setUnlocalizedName("claw");
		DartItem.tear = new ItemTear(Config.tearID).setUnlocalizedName("tear");
		DartItem.inertCore = new ItemInertCore(Config.inertCoreID);
		DartItem.upgradeCore = new ItemUpgradeCore(Config.upgradeCoreID);
		DartItem.forceTome = new DartItem(Config.forceTomeID).setUnlocalizedName("forceTome");
		DartItem.forceRod = new ItemForceRod(Config.forceRodID);
		DartItem.forceSword = new ItemForceSword(Config.forceSwordID).func_77655_b("forceSword");
		DartItem.forcePick = new DartItem(Config.forcePickID).setUnlocalizedName("forcePick");
		DartItem.forceSpade = new ItemForceSpade(Config.forceSpadeID).func_77655_b("forceSpade");
		DartItem.forceAxe = new ItemForceAxe(Config.forceAxeID).func_77655_b("forceAxe");
		DartItem.forceShears = new ItemForceShears(Config.forceShearsID).func_77655_b("forceShears");
		DartItem.forceBow = new ItemForceBow(Config.forceBowID);
		DartItem.forceArrow = new DartItem(Config.forceArrowID).setUnlocalizedName("forceArrow");
		DartItem.forceMitts = new DartItem(Config.forceMittsID).setUnlocalizedName("forceMitts");
		DartItem.forceWrench = new ItemForceWrench(Config.forceWrenchID);
		DartItem.magnetGlove = new ItemMagnet(Config.magnetGloveID);
		// The second argument is 0 to 3 for cap, tunic, pants and boots, in head-to-feet order.
		DartItem.forceCap = new ItemForceArmor(Config.forceCapID, 0);
		DartItem.forceTunic = new ItemForceArmor(Config.forceTunicID, 1);
		DartItem.forcePants = new ItemForceArmor(Config.forcePantsID, 2);
		DartItem.forceBoots = new ItemForceArmor(Config.forceBootsID, 3);
		DartItem.forcePack = new ItemForcePack(Config.forcePackID).setUnlocalizedName("forcePack");
		DartItem.enderPack = new ItemEnderPack(Config.enderPackID).setUnlocalizedName("enderPack");
		DartItem.forceBelt = new ItemForceBelt(Config.forceBeltID);
		DartItem.clipboard = new ItemClipboard(Config.clipboardID);
		DartItem.memberCard = new ItemMemberCard(Config.memberCardID);
		DartItem.lootBag = new ItemLootBag(Config.lootBagID);
		DartItem.tileBox = new ItemTileBox(Config.tileBoxID);
		DartItem.entityBottle = new ItemEntityBottle(Config.entityBottleID);
		DartItem.forceFlask = new ItemForceFlask(Config.forceFlaskID);
		DartItem.forceBucket = new DartItem(Config.forceBucketID).setUnlocalizedName("forceBucket");
		// forceBucket is constructed on the line above, so this call has an object to act on.
		DartItem.forceBucket.func_77642_a(FluidContainerRegistry.EMPTY_BUCKET.func_77973_b());
		DartItem.fortune = new ItemFortune(Config.fortuneID);
		DartItem.fortuneCookie = new ItemFortuneCookie(Config.fortuneCookieID).func_77655_b("fortuneCookie");
		DartItem.mudora = new ItemMudora(Config.mudoraID);
		DartItem.baconator = new ItemBaconator(Config.baconatorID).setUnlocalizedName("baconator");
		DartItem.rawLambchop = new ItemDartFood(Config.rawLambchopID, 2, 0.3F, true).func_77655_b("rawLambchop");
		DartItem.cookedLambchop = new ItemDartFood(Config.cookedLambchopID, 6, 0.8F, true).func_77655_b("cookedLambchop");
		DartItem.soulWafer = new ItemSoulWafer(Config.soulWaferID);
		// The chained call returns a wider type than the ItemCrate field, hence the cast.
		DartItem.cratedForceGems = (ItemCrate) new ItemCrate(Config.cratedForceGemsID).setUnlocalizedName("cratedForceGems");
		DartItem.powerSaw = new ItemPowerSaw(Config.powerSawID);
		DartItem.powerDrill = new ItemPowerDrill(Config.powerDrillID);
		DartItem.hammer = new ItemDartHammer(Config.hammerID);

		// Each Force tool is given harvest level 3 in its tool class, so it counts as that class
		// for blocks needing level 3 or lower.
		MinecraftForge.setToolClass(DartItem.forceAxe, "axe", 3);
		MinecraftForge.setToolClass(DartItem.forceSpade, "shovel", 3);
		MinecraftForge.setToolClass(DartItem.forceShears, "shears", 3);
		MinecraftForge.setToolClass(DartItem.forceSword, "sword", 3);
	}

	/**
	 * Points the API's reflective bridges at the classes that do the work.
	 */
	private void loadBridges()
	{
		// Each manager class and its looked-up Method are stored side by side in DartAPI, so API
		// callers reach the core classes through those fields alone.
		DartAPI.manager = ForceUpgradeManager.class;
		// The lookup names exact parameter types, so a change to addMaterial's signature would no
		// longer match it.
		DartAPI.addMaterial = ReflectionHelper.getMethod(ForceUpgradeManager.class, "addMaterial", bluedart.api.upgrades.IForceUpgradeMaterial.class);
		DartAPI.liquidManager = ForceEngineLiquids.class;
		DartAPI.addLiquid = ReflectionHelper.getMethod(ForceEngineLiquids.class, "addLiquid", bluedart.api.energy.EngineLiquid.class);
		ForceEngineLiquids.load();
		DartAPI.transManager = DartPluginForceTrans.class;
		// The four types must match addForceTransmutation's declaration exactly; int.class and
		// boolean.class are primitive types and differ from Integer.class and Boolean.class in a
		// reflective lookup.
		DartAPI.addTrans = ReflectionHelper.getMethod(DartPluginForceTrans.class, "addForceTransmutation", ItemStack.class, ItemStack.class, int.class, boolean.class);
		DartAPI.freezeManager = DartPluginFreezables.class;
		DartAPI.addFreezable = ReflectionHelper.getMethod(DartPluginFreezables.class, "addFreezable", bluedart.api.recipe.IFreezeRecipe.class);
		DartAPI.grindManager = DartPluginGrinding.class;
		DartAPI.addGrindable = ReflectionHelper.getMethod(DartPluginGrinding.class, "addForceGrindable", bluedart.api.recipe.IForceGrindRecipe.class);
		DartAPI.getGrindable = ReflectionHelper.getMethod(DartPluginGrinding.class, "getForceGrindable", ItemStack.class);
		DartAPI.magnetManager = DartPluginMagneticRegistry.class;
		DartAPI.addMagnetic = ReflectionHelper.getMethod(DartPluginMagneticRegistry.class, "addMagneticBlock", bluedart.api.recipe.IMagneticBlock.class);

		// Fully qualified because the API class shares its simple name with the imported core
		// ForceConsumerUtils. The API class's fields point at the core class and its three
		// methods.
		bluedart.api.utils.ForceConsumerUtils.utils = ForceConsumerUtils.class;
		bluedart.api.utils.ForceConsumerUtils.init = ReflectionHelper.getMethod(ForceConsumerUtils.class, "initializeForceConsumer", ItemStack.class);
		bluedart.api.utils.ForceConsumerUtils.useForce = ReflectionHelper.getMethod(ForceConsumerUtils.class, "useForce", ItemStack.class, int.class, boolean.class);
		bluedart.api.utils.ForceConsumerUtils.attemptRepair = ReflectionHelper.getMethod(ForceConsumerUtils.class, "attemptRepair", ItemStack.class);
	}

	/**
	 * Both tickers are registered for Side.SERVER only; the client subclass calls this first and
	 * then adds its own.
	 */
	public void registerTickers()
	{
		TickRegistry.registerTickHandler(new RegenTicker(), Side.SERVER);
		TickRegistry.registerTickHandler(new ForceConsumerHandler(), Side.SERVER);
	}

	public void init(DartCraft mod)
	{
		// The GUI handler is registered against the mod instance passed in, the same one the
		// entity registrations below use.
		NetworkRegistry.instance().registerGuiHandler(mod, new GuiHandler());

		// One CraftingHandler serves as both the crafting handler and an event-bus listener, so
		// any state it keeps is shared between both roles.
		CraftingHandler crafting = new CraftingHandler();
		GameRegistry.registerCraftingHandler(crafting);
		GameRegistry.registerFuelHandler(new FuelHandler());
		MinecraftForge.EVENT_BUS.register(crafting);
		MinecraftForge.EVENT_BUS.register(new DestroyToolHandler());
		MinecraftForge.EVENT_BUS.register(new BoneMealHandler());
		MinecraftForge.EVENT_BUS.register(new BucketHandler());
		MinecraftForge.EVENT_BUS.register(new CardHandler());
		MinecraftForge.EVENT_BUS.register(new DamageHandler());
		MinecraftForge.EVENT_BUS.register(new EntityEventHandler());
		MinecraftForge.EVENT_BUS.register(new PlayerEventHandler());
		MinecraftForge.EVENT_BUS.register(new ShearHandler());
		MinecraftForge.EVENT_BUS.register(new RegenHandler());
		DamageHandler.loadImmutables();

		// These strings are the names tile entities are saved under, so renaming one leaves tiles
		// saved under the old name unmatched.
		GameRegistry.registerTileEntity(TileFurnace.class, "DartFurnace");
		GameRegistry.registerTileEntity(TileGenerator.class, "DartGenerator");
		GameRegistry.registerTileEntity(TileGrinder.class, "DartGrinder");
		GameRegistry.registerTileEntity(TileCrusher.class, "DartCrusher");
		GameRegistry.registerTileEntity(TileExtractor.class, "DartExtractor");
		GameRegistry.registerTileEntity(TilePanel.class, "DartPanel");
		GameRegistry.registerTileEntity(TileCamo.class, "DartCamo");
		GameRegistry.registerTileEntity(TileStorage.class, "DartStorage");
		GameRegistry.registerTileEntity(TileInfuser.class, "DartInfuser");
		GameRegistry.registerTileEntity(TileForceFrame.class, "DartFrame");
		GameRegistry.registerTileEntity(TileForceTorch.class, "DartTorch");
		GameRegistry.registerTileEntity(TileEntityStairs.class, "DartStairs");
		GameRegistry.registerTileEntity(TileEntityForceEngine.class, "DartEngine");

		// IDs count up from 0 in the order below, so dartArrow gets 0 and lootItem gets 8;
		// inserting an entity midway shifts every later ID. In each call, 64 is the tracking
		// range, the next number is the update frequency (20, 3 or 10), and true sends velocity
		// updates.
		int id = 0;
		EntityRegistry.registerModEntity(EntityDartArrow.class, "dartArrow", id++, mod, 64, 20, true);
		EntityRegistry.registerModEntity(EntityEnderTot.class, "enderTot", id++, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityChu.class, "chu", id++, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityColdCow.class, "coldCow", id++, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityColdPig.class, "coldPig", id++, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityColdChicken.class, "coldChicken", id++, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityBottle.class, "entityBottle", id++, mod, 64, 10, true);
		EntityRegistry.registerModEntity(EntityInvincibleItem.class, "invincibleItem", id++, mod, 64, 20, true);
		EntityRegistry.registerModEntity(EntityLootItem.class, "lootItem", id++, mod, 64, 20, true);
		// Spawns are set only after EntityEnderTot and EntityChu are registered above.
		loadMonsterSpawns();

		DartPluginAchievements.load();
		addRecipe(new RecipeBookTransmutation());
		// In the loops below, the panel loop passes 80 + color, so its sixteen recipes get 80
		// through 95. The potion loop pairs flask metas 1 to 4 with jelly metas CHU_JELLY_META to
		// CHU_JELLY_META + 3.
		addRecipe(new RecipeCoreTransmutation());
		// Eight Force Panels of one colour around Golden Power make a Mk2 panel.
		for (int color = 0; color < 16; color++)
			addRecipe(new RecipesPanelUpgrades(new ItemStack(DartItem.goldenPower), 80 + color));
		// A Force Flask and a Chu Jelly make the potion of the jelly's colour: red, green, blue,
		// and gold for Chateau.
		for (int i = 0; i < 4; i++)
			addRecipe(new RecipesPotions(new ItemStack(DartItem.forceFlask, 1, 1 + i), new ItemStack(DartItem.forceFlask), new ItemStack(DartItem.resource, 1, ItemResource.CHU_JELLY_META + i)));
		// A spawner of each mob that gives a mob chunk: Mob Ingots of its colour in the corners and
		// four of its cores around a block of iron.
		for (int i = 0; i < DartPluginMobChunks.chunkGivers.size(); i++)
			for (String name : DartPluginMobChunks.chunkGivers.get(i))
			{
				// A new core stack for each name keeps each spawner recipe's core separate from
				// the others.
				ItemStack core = new ItemStack(DartItem.upgradeCore);
				// A new stack starts without a tag compound, so one is given before entityName is
				// written into it.
				core.func_77982_d(new NBTTagCompound());
				core.func_77978_p().func_74778_a("entityName", name);
				// Index i of chunkGivers picks the Mob Ingot meta, so every name in group i uses
				// MOB_INGOT_META + i; for example, group 2 uses MOB_INGOT_META + 2.
				addRecipe(new RecipesMobSpawners(name, core, new ItemStack(DartItem.resource, 1, ItemResource.MOB_INGOT_META + i)));
			}
		// Integrations that create items run here; Thaumcraft reads what IC2, BuildCraft and
		// Forestry leave behind, so it waits for postInit. With IC2, the Force Hammer flattens a
		// Force Ingot into a Force Plate and IC2's cutter cuts one into Force Sticks.
		if (Loader.isModLoaded("IC2"))
		{
			// The ingredients are copied into a new ArrayList, so RecipesForceHammer gets a
			// resizable list rather than the fixed-size view Arrays.asList returns.
			addRecipe(new RecipesForceHammer(new ArrayList<ItemStack>(Arrays.asList(new ItemStack(DartItem.ingotForce), new ItemStack(DartItem.hammer))), new ItemStack(DartItem.resource, 1, ItemResource.FORCE_PLATE_META)));
			// The cutter is looked up by name from IC2's items, so this line sits inside the IC2
			// check. The result is two Force Sticks.
			addRecipe(new RecipesCutter(new ArrayList<ItemStack>(Arrays.asList(Items.getItem("cutter"), new ItemStack(DartItem.ingotForce))), new ItemStack(DartItem.forceStick, 2)));
			MinecraftForge.EVENT_BUS.register(new PaintHandler());
		}
		if (Loader.isModLoaded("BuildCraft|Transport"))
		{
			// ActionManager is a BuildCraft class and is referenced only inside this check; the
			// JVM resolves it when this line first runs, so servers without BuildCraft never load
			// it.
			new BuildCraftIntegration().initialize();
			buildcraft.api.gates.ActionManager.registerActionProvider(new ActionProvider());
		}
		if (Loader.isModLoaded("Forestry"))
		{
			ForestryIntegration.load();
			MinecraftForge.EVENT_BUS.register(new MilkWatcher());
		}
	}

	/**
	 * Runs after every mod's init, so the integrations below can read content that other mods
	 * created there.
	 */
	public void postInit()
	{
		BottlingBlacklist.load();

		if (Loader.isModLoaded("Thaumcraft"))
		{
			ThaumCraftIntegration.load();
			// The research transmutation recipe is added only with Thaumcraft present, after its
			// integration has loaded.
			addRecipe(new RecipeResearchTransmutation());
		}
		if (Loader.isModLoaded("IronChest"))
			IronChestIntegration.load();
		if (Loader.isModLoaded("AppliedEnergistics"))
			AEIntegration.load();
		if (Loader.isModLoaded("Mekanism"))
			MekanismIntegration.load();
		if (Loader.isModLoaded("ArsMagica"))
			ArsMagicaIntegration.load();
		if (Loader.isModLoaded("TwilightForest"))
			TwilightForestIntegration.load();
		if (Loader.isModLoaded("ThermalExpansion"))
			ThermalExpansionIntegration.load();
		if (Loader.isModLoaded("Railcraft"))
			RailCraftIntegration.load();
		// Unlike the calls above, these four run with no Loader.isModLoaded check here.
		SoulShardsIntegration.load();
		EnderStorageIntegration.load();
		MFRIntegration.load();
		SOEC.runKit();
	}

	public void serverStarting(FMLServerStartingEvent event)
	{
		// Commands are registered on each server start, since each FMLServerStartingEvent comes
		// from a newly starting server.
		event.registerServerCommand(new CommandCheatDragon());
		event.registerServerCommand(new CommandCheatExpTome());
		event.registerServerCommand(new CommandCheatTots());
		event.registerServerCommand(new CommandCheatUpgradeTome());
		event.registerServerCommand(new CommandFreeze());
		event.registerServerCommand(new CommandPunish());
		event.registerServerCommand(new CommandSpawnLoot());
	}

	/**
	 * Applies the Ender Tot and Chu spawn settings; called again when the server's settings
	 * arrive.
	 */
	public void loadMonsterSpawns()
	{
		// The biome array may hold nulls, so only non-null biomes are collected before it is
		// converted back to an array.
		ArrayList<BiomeGenBase> biomes = new ArrayList<BiomeGenBase>();
		for (BiomeGenBase biome : BiomeGenBase.field_76773_a)
			if (biome != null)
				biomes.add(biome);
		BiomeGenBase[] all = biomes.toArray(new BiomeGenBase[biomes.size()]);

		// Removing both spawns first lets a repeated call start from none, so only the current
		// settings apply; with a chance of 0 the mob ends up with no spawn at all.
		EntityRegistry.removeSpawn(EntityEnderTot.class, EnumCreatureType.monster, all);
		EntityRegistry.removeSpawn(EntityChu.class, EnumCreatureType.monster, all);

		// For Ender Tots the group minimum is fixed at 1 and the maximum is Config.maxEnderTots.
		// Chus take both bounds from Config.
		if (Config.enderTotChance > 0)
			EntityRegistry.addSpawn(EntityEnderTot.class, Config.enderTotChance, 1, Config.maxEnderTots, EnumCreatureType.monster, all);
		if (Config.chuChance > 0)
			EntityRegistry.addSpawn(EntityChu.class, Config.chuChance, Config.minChus, Config.maxChus, EnumCreatureType.monster, all);
	}

	private void addRecipe(IRecipe recipe)
	{
		// Every custom recipe in this class goes through here, appended to the end of the list
		// obtained from CraftingManager.
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
	}
}

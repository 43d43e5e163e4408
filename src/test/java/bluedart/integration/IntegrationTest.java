/*
 * Checks each cross-mod hook with every integrated mod present. Covered are IC2 painting and
 * maceration, Forestry containers, recipes, farming and bronze, Thaumcraft aspects and nodes, and
 * smaller hooks for Iron Chests, Ars Magica, Twilight Forest, SoulShards, Thermal Expansion,
 * GregTech and MultiMine. Each test gets its world and player from TestHost.server(). Three
 * private helpers sit under most checks: hasMaterial scans the registered upgrade materials, craft
 * runs a 3x3 grid through the crafting manager, and paint posts an IC2 paint event. The last test
 * checks the packet that the NEI overlay handler sends to the server.
 */
package bluedart.integration;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.upgrades.IForceUpgradeMaterial;
import bluedart.block.DartBlock;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.network.PacketNBT;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.entity.EntityColdCow;
import bluedart.gui.CraftingContainer;
import bluedart.integration.forestry.ForceFarmable;
import bluedart.integration.forestry.ForestryIntegration;
import bluedart.integration.ic2.IC2Integration;
import bluedart.integration.nei.ClipboardOverlayHandler;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;
import bluedart.item.tool.ItemPowerSaw;
import bluedart.tile.decor.TileEntityStairs;
import bluedart.tile.decor.TileForceTorch;
import bluedart.tile.machine.TileFurnace;

import atomicstryker.multimine.common.MultiMine;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.IRecipeHandler;
import com.shadwdrgn.soulshards.SoulShards;
import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.ironchest.IronChestType;
import cpw.mods.ironchest.TileEntityIronChest;
import forestry.api.core.ItemInterface;
import forestry.api.farming.Farmables;
import forestry.api.recipes.RecipeManagers;
import forestry.core.recipes.CarpenterManager;
import forestry.core.recipes.FermenterManager;
import forestry.core.recipes.SqueezerManager;
import gregtechmod.api.util.GT_OreDictUnificator;
import ic2.api.event.PaintEvent;
import mithion.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import mithion.arsmagica.items.ArsMagicaItemsCommonProxy;
import mods.railcraft.common.core.Railcraft;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.tiles.TileNode;
import thermalexpansion.block.TEBlocks;
import twilightforest.entity.passive.EntityTFDeer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

public class IntegrationTest
{
	/**
	 * Linear scan of ForceUpgradeManager.materials that returns true on the first entry matching
	 * both the item ID and the upgrade ID, and false when nothing matches or the list is empty.
	 */
	private static boolean hasMaterial(int id, int upgrade)
	{
		for (IForceUpgradeMaterial mat : ForceUpgradeManager.materials)
			if (mat.getItemID() == id && mat.getUpgradeID() == upgrade)
				return true;
		return false;
	}

	/**
	 * Puts grid[i] into slot i of a 3x3 crafting inventory, so at most nine stacks fit. Null
	 * entries and any slots past the array stay empty. For example craft(world, c, c, null, c,
	 * tin) fills slots 0, 1 and 3 with copper and slot 4 with tin. The crafting manager then
	 * returns the matching result for that grid.
	 */
	public static ItemStack craft(World world, ItemStack... grid)
	{
		InventoryCrafting inv = new InventoryCrafting(new CraftingContainer(), 3, 3);
		for (int i = 0; i < grid.length; i++)
			inv.func_70299_a(i, grid[i]);
		return CraftingManager.func_77594_a().func_82787_a(inv, world);
	}

	/**
	 * Fixes y at 70, z at 0 and side at 1, so callers choose only the x position and the colour.
	 * Returns the event's painted flag as set by whichever handlers ran.
	 */
	private static boolean paint(World world, int x, int color)
	{
		PaintEvent paint = new PaintEvent(world, x, 70, 0, 1, color);
		MinecraftForge.EVENT_BUS.post(paint);
		return paint.painted;
	}

	@Test
	public void ic2BridgeAndPainter()
	{
		World world = TestHost.server().world;
		// With IC2 present, its rubber leaves are added to the power saw's mineable set; without
		// it the set stays at 8, as AbsentModsTest shows.
		assertTrue(IC2Integration.isCrop(IC2Integration.cropBlock));
		assertTrue(((ItemPowerSaw) DartItem.powerSaw).mineableBlocks.contains(IC2Integration.rubberLeaves));
		ArrayList<ItemStack> out = new ArrayList<ItemStack>();
		IC2Integration.getMaceratorOutput(out, new ItemStack(Block.field_71978_w), false);
		assertEquals(Block.field_71939_E.field_71990_ca, out.get(0).field_77993_c);

		// A force brick painted with colour 5 stores 5 as its metadata. A second paint with the
		// same colour reports false, because nothing changes.
		world.func_72832_d(2, 70, 0, DartBlock.forceBrick.field_71990_ca, 0, 2);
		assertTrue(paint(world, 2, 5));
		assertEquals(5, world.func_72805_g(2, 70, 0));
		assertFalse(paint(world, 2, 5));
		TileForceTorch torch = new TileForceTorch();
		world.func_72837_a(3, 70, 0, torch);
		TileFurnace furnace = new TileFurnace();
		world.func_72837_a(4, 70, 0, furnace);
		TileEntityStairs stairs = new TileEntityStairs();
		world.func_72837_a(5, 70, 0, stairs);
		// The torch, furnace and stairs are tile-backed and each must take its own colour, 7, 3
		// and 9, from the same event type.
		assertTrue(paint(world, 3, 7) && paint(world, 4, 3) && paint(world, 5, 9));
		assertEquals(7, torch.color);
		assertEquals(3, furnace.getColor());
		assertEquals(9, stairs.getColor());
		// After setColor(16) the stairs must refuse a paint of colour 2.
		stairs.setColor(16);
		assertFalse(paint(world, 5, 2));
	}

	@Test
	public void forestryContainersRecipesFarmAndBronze()
	{
		World world = TestHost.server().world;
		// A full 1000 mB of liquid force fills a Forestry can into a force container of damage 0.
		// Both stacks are compared as strings, so item, count and damage all have to match.
		ItemStack filled = FluidContainerRegistry.fillFluidContainer(new FluidStack(FluidRegistry.getFluid("liquidforce"), 1000), ForestryIntegration.forestryCan);
		assertEquals(new ItemStack(DartItem.forceContainer, 1, 0).toString(), filled.toString());
		assertEquals(2, FluidContainerRegistry.fillFluidContainer(new FluidStack(FluidRegistry.getFluid("milk"), 1000), ForestryIntegration.forestryRefractoryCapsule).func_77960_j());

		boolean carpentry = false, crating = false;
		for (CarpenterManager.Recipe r : ((CarpenterManager) RecipeManagers.carpenterManager).recipes)
		{
			// Flags the carpenter recipe that makes two force ingots from 750 mB of liquid with an
			// "II" pattern row. The next line flags any recipe that outputs crated force gems.
			carpentry |= r.product.field_77993_c == DartItem.ingotForce.field_77779_bT && r.product.field_77994_a == 2 && r.liquid.amount == 750 && Arrays.asList(r.materials).contains("II");
			crating |= r.product.field_77993_c == DartItem.cratedForceGems.field_77779_bT;
		}
		assertTrue(carpentry && crating);
		// Only the first squeezer and fermenter recipes are inspected, so this relies on
		// DartCraft's recipes being registered at index 0.
		SqueezerManager.Recipe squeeze = ((SqueezerManager) RecipeManagers.squeezerManager).recipes.get(0);
		assertEquals(1500, squeeze.liquid.amount);
		assertEquals(DartItem.forceShard.field_77779_bT, squeeze.remnants.field_77993_c);
		assertEquals(DartBlock.forceSapling.field_71990_ca, ((FermenterManager) RecipeManagers.fermenterManager).recipes.get(0).resource.field_77993_c);

		ItemStack s = new ItemStack(DartItem.forceStick);
		// Eight force sticks around an impregnated frame in the centre slot, index 4, must craft a
		// proven frame.
		assertEquals(ForestryIntegration.provenFrame.field_77993_c, craft(world, s, s, s, s, ForestryIntegration.impregnatedFrame, s, s, s, s).field_77993_c);
		assertTrue(hasMaterial(ForestryIntegration.grafter.field_77993_c, ForceUpgradeManager.GRAFTING.getID()));
		boolean pack = false;
		for (ItemStack black : DartItem.packBlacklist)
			pack |= black.field_77993_c == ItemInterface.getItem("minerBackpackT2").field_77993_c;
		assertTrue(pack);

		// The first arboreal farmable is cast to ForceFarmable, so DartCraft's entry must come
		// first in that list.
		ForceFarmable farmable = (ForceFarmable) ((List) Farmables.farmables.get("farmArboreal")).get(0);
		assertTrue(farmable.plantSaplingAt(new ItemStack(DartBlock.forceSapling), world, 0, 80, 0));
		assertTrue(farmable.isSaplingAt(world, 0, 80, 0));
		// Planting a second time on the occupied spot at (0,80,0) must fail.
		assertFalse(farmable.plantSaplingAt(new ItemStack(DartBlock.forceSapling), world, 0, 80, 0));
		assertTrue(farmable.isWindfall(new ItemStack(DartItem.forceNugget)));

		// Running the bronze setup twice must leave the recipe count unchanged, so a repeat call
		// adds no duplicate recipe.
		SOEC.assertBronze();
		int recipes = CraftingManager.func_77594_a().func_77592_b().size();
		SOEC.assertBronze();
		assertEquals(recipes, CraftingManager.func_77594_a().func_77592_b().size());
		ItemStack c = ItemInterface.getItem("ingotCopper");
		// Three copper ingots in slots 0, 1 and 3 plus tin in slot 4 must yield four Forestry
		// bronze.
		ItemStack bronze = craft(world, c, c, null, c, ItemInterface.getItem("ingotTin"));
		assertEquals(ForestryIntegration.forestryBronze.field_77993_c, bronze.field_77993_c);
		assertEquals(4, bronze.field_77994_a);
	}

	@Test
	public void forceSaplingPlantedOnHumusGrowsIntoATree()
	{
		ExampleHost host = TestHost.server();
		// Every nextInt call returns 0, which makes the sapling's random updates give the same
		// result on every run.
		Random zero = new Random()
		{
			public int nextInt(int n)
			{
				return 0;
			}
		};
		host.world.func_94575_c(40, 60, 40, ForestryIntegration.forestryHumus.field_77993_c);
		// Used on the top face (side 1) of the humus at y=60, so the sapling goes to y=61, where
		// the updates below run.
		assertTrue(new ItemStack(DartBlock.forceSapling).func_77943_a(host.player, host.world, 40, 60, 40, 1, 0.5F, 1.0F, 0.5F));
		// Two updates with the zero random must turn the sapling spot into a force log.
		DartBlock.forceSapling.func_71847_b(host.world, 40, 61, 40, zero);
		DartBlock.forceSapling.func_71847_b(host.world, 40, 61, 40, zero);
		assertEquals(DartBlock.forceLog.field_71990_ca, host.world.func_72798_a(40, 61, 40));
	}

	@Test
	public void milkingACowFillsACan()
	{
		ExampleHost host = TestHost.server();
		// Slot 0 holds two cans, so one can is taken and one is left after milking.
		host.player.func_70062_b(0, new ItemStack(ForestryIntegration.forestryCan.func_77973_b(), 2));
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(host.player, new EntityCow(host.world)));
		assertEquals(1, host.player.func_71045_bC().field_77994_a);
		assertTrue(host.player.field_71071_by.func_70431_c(new ItemStack(DartItem.milkContainer, 1, 0)));
	}

	@Test
	public void thaumcraftAspectsRepairNodesAndNotes()
	{
		ExampleHost host = TestHost.server();
		World world = host.world;
		// Aspect lookups are keyed by a list of item ID and metadata, here force ingot metadata 0,
		// which must carry 8 energy.
		assertEquals(8, ThaumcraftApi.objectTags.get(Arrays.asList(DartItem.ingotForce.field_77779_bT, 0)).getAmount(Aspect.ENERGY));
		assertEquals("creeperTot", ThaumcraftApi.entityTags.get(0).entityName);
		assertSame(ThaumcraftApi.repair, ThaumCraftIntegration.enchRepair);
		assertTrue(hasMaterial(ThaumCraftIntegration.crystal.field_77993_c, ForceUpgradeManager.REPAIR.getID()));
		assertTrue(ThaumcraftApi.portableHoleBlackList.contains(DartBlock.machine.field_71990_ca));
		host.player.func_70062_b(0, ThaumCraftIntegration.wand.func_77946_l());
		assertTrue(ThaumCraftIntegration.isHoldingWand(host.player));

		// A box with 2 energy and a box with 3 fire must combine into a node holding 5 fire and 2
		// order. The result's "tile" tag is read back into a TileNode to check this.
		ItemStack combined = craft(world, boxedNode(Aspect.ENERGY, 2), boxedNode(Aspect.FIRE, 3));
		TileNode node = (TileNode) TileEntity.func_70317_c(combined.func_77978_p().func_74775_l("tile"));
		assertEquals(5, node.getAspects().getAmount(Aspect.FIRE));
		assertEquals(2, node.getAspects().getAmount(Aspect.ORDER));

		ItemStack notes = ThaumCraftIntegration.research.func_77946_l();
		// Research notes get a fresh tag with only a key. Crafting them with a force rod must keep
		// the key and add an "aspect" string that names a real aspect.
		notes.func_77982_d(new NBTTagCompound());
		notes.func_77978_p().func_74778_a("key", "FOCUSFIRE");
		ItemStack fresh = craft(world, new ItemStack(DartItem.forceRod), notes);
		assertEquals("FOCUSFIRE", fresh.func_77978_p().func_74779_i("key"));
		assertNotNull(Aspect.getAspect(fresh.func_77978_p().func_74779_i("aspect")));
	}

	/**
	 * Writes a node holding a single aspect into NBT and stores it under "tile" on a tile box.
	 * This is the same tag that the tests read back to rebuild the tile.
	 */
	private static ItemStack boxedNode(Aspect aspect, int amount)
	{
		TileNode node = new TileNode();
		node.setAspects(new AspectList().add(aspect, amount));
		NBTTagCompound comp = new NBTTagCompound();
		node.func_70310_b(comp);
		ItemStack box = new ItemStack(DartItem.tileBox);
		box.func_77982_d(new NBTTagCompound());
		box.func_77978_p().func_74766_a("tile", comp);
		return box;
	}

	@Test
	public void otherModsIntegrations()
	{
		ExampleHost host = TestHost.server();
		World world = host.world;
		EntityPlayerMP player = host.player;
		assertEquals(Railcraft.steel.get("railcraft.ingot").field_77993_c, DartItem.railcraftSteel.field_77993_c);

		ArrayList<ItemStack> contents = new ArrayList<ItemStack>(Arrays.asList(new ItemStack(Item.field_77702_n, 5)));
		ItemStack i = new ItemStack(Item.field_77703_o);
		// Eight copies of i around a boxed chest of type -1 holding five items must upgrade it to
		// an iron chest, and the contents must survive in slot 0.
		ItemStack upgraded = craft(world, i, i, i, i, IronChestIntegration.getBoxedTile(-1, contents), i, i, i, i);
		TileEntityIronChest chest = (TileEntityIronChest) TileEntity.func_70317_c(upgraded.func_77978_p().func_74775_l("tile"));
		assertEquals(IronChestType.IRON, chest.getType());
		assertEquals(5, chest.func_70301_a(0).field_77994_a);
		// A type 6 box alone in slot 1 must craft to a box whose stored "block" stack has damage
		// 2.
		ItemStack down = craft(world, null, IronChestIntegration.getBoxedTile(6, contents));
		assertEquals(2, ItemStack.func_77949_a(down.func_77978_p().func_74775_l("block")).func_77960_j());
		// A yaw of 90 is set before placing, so the placed chest must face WEST. Using the box on
		// the top face of (24,69,24) places it at y=70.
		player.field_70177_z = 90;
		DartItem.tileBox.onItemUseFirst(upgraded, player, world, 24, 69, 24, 1, 0, 0, 0);
		TileEntityIronChest placed = (TileEntityIronChest) world.func_72796_p(24, 70, 24);
		assertEquals(5, placed.func_70301_a(0).field_77994_a);
		assertEquals(ForgeDirection.WEST.ordinal(), placed.getFacing());
		List<ItemStack> creative = new ArrayList<ItemStack>();
		DartItem.tileBox.func_77633_a(DartItem.tileBox.field_77779_bT, null, creative);
		// The creative list for the tile box must hold seven variants.
		assertEquals(7, creative.size());

		ItemStack dust = DartPluginGrinding.getForceGrindable(new ItemStack(ArsMagicaBlocksCommonProxy.blockVinteumOre)).getOutput();
		assertEquals(ArsMagicaItemsCommonProxy.vinteumDust.field_77779_bT, dust.field_77993_c);
		// Grinding vinteum ore must give two vinteum dust.
		assertEquals(2, dust.field_77994_a);
		player.func_70062_b(0, new ItemStack(ArsMagicaItemsCommonProxy.spellBook));
		assertTrue(ArsMagicaIntegration.isHoldingBook(player));

		player.func_70062_b(0, new ItemStack(DartItem.forceShears));
		EntityTFDeer deer = new EntityTFDeer(world);
		world.func_72838_d(deer);
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, deer));
		// Force shears on a Twilight Forest deer must neither kill it nor spawn a cold cow
		// anywhere in the ±99 box.
		assertFalse(deer.field_70128_L);
		assertTrue(world.func_72872_a(EntityColdCow.class, AxisAlignedBB.func_72330_a(-99, 0, -99, 99, 256, 99)).isEmpty());

		assertSame(SoulShards.eSoulStealer, SoulShardsIntegration.soulStealing);
		assertTrue(hasMaterial(DartItem.soulWafer.field_77779_bT, ForceUpgradeManager.SOUL.getID()));

		// Sneaking is switched on for the wrench use: the call must report it handled the click
		// while the energy cell stays in place. It is switched off afterwards.
		player.func_70095_a(true);
		world.func_72832_d(22, 70, 22, TEBlocks.blockEnergyCell.field_71990_ca, 0, 2);
		assertTrue(DartItem.forceWrench.onItemUseFirst(new ItemStack(DartItem.forceWrench), player, world, 22, 70, 22, 1, 0, 0, 0));
		assertEquals(TEBlocks.blockEnergyCell.field_71990_ca, world.func_72798_a(22, 70, 22));
		player.func_70095_a(false);

		boolean stick = false;
		for (ItemStack kept : GT_OreDictUnificator.blacklist)
			stick |= kept.field_77993_c == DartItem.forceStick.field_77779_bT;
		assertTrue(stick);
		assertTrue(MultiMine.instance().excludedItems.containsAll(Arrays.asList(DartItem.forcePick.field_77779_bT, DartItem.powerDrill.field_77779_bT)));
	}

	@Test
	public void neiOverlaySendsTheGridToTheServer() throws Exception
	{
		TestHost.server();
		final List<PositionedStack> stacks = Arrays.asList(new PositionedStack(new ItemStack(Block.field_71981_t, 3), 43, 42), new PositionedStack(new ItemStack(Item.field_77702_n), 200, 6));
		// The outgoing packet queue is cleared first, so index 0 below is the packet that this
		// overlay sends.
		PacketDispatcher.toServer.clear();
		new ClipboardOverlayHandler().overlayRecipe(null, new IRecipeHandler()
		{
			@Override
			public List<PositionedStack> getIngredientStacks(int recipeIndex)
			{
				return stacks;
			}
		}, 0, false);
		// The payload is checked to begin with byte 47, and the remaining bytes, read from offset
		// 1, are parsed as a PacketNBT.
		byte[] data = ((Packet250CustomPayload) PacketDispatcher.toServer.get(0)).field_73629_c;
		assertEquals(47, data[0]);
		PacketNBT nbt = new PacketNBT();
		nbt.readData(new DataInputStream(new ByteArrayInputStream(data, 1, data.length - 1)));
		NBTTagList list = nbt.comp.func_74761_m("contents");
		// Of the two stacks given, exactly one entry must be sent: slot 7 with a count of 1.
		assertEquals(1, list.func_74745_c());
		assertEquals(7, ((NBTTagCompound) list.func_74743_b(0)).func_74771_c("Slot"));
		assertEquals(1, ItemStack.func_77949_a((NBTTagCompound) list.func_74743_b(0)).field_77994_a);
	}
}

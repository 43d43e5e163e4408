/*
 * Checks the IC2-powered machines through the Machines helpers: grinders fed by neighbouring
 * generators, generators burning fluids and charging items, too much EU destroying a grinder, and
 * the panel's collection rate and crafted upgrade. Machines are placed from DartBlock.machine
 * damages and driven by ticking the world and the IC2 energy net together, so energy moves between
 * adjacent blocks.
 */
package bluedart.tile.machine;

import static bluedart.tile.machine.Machines.*;
import static org.junit.Assert.*;

import bluedart.block.DartBlock;
import bluedart.entity.EntityInvincibleItem;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.item.DartItem;

import ic2.api.item.Items;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

public class MachinePowerTest
{
	@Test
	public void grindersRunTheirRecipesOnGeneratorEuAndRedstoneSpeedsThem()
	{
		// Three grinder damages, each next to a damage-16 machine at x = 20 holding 64 fuel items,
		// with its own input and expected output.
		int[] kinds = { 32, 48, 64 };
		ItemStack[] inputs = { new ItemStack(Block.field_71978_w, 64), new ItemStack(80, 1, 0), Items.getItem("resin") };
		int[] outputs = { Block.field_71940_F.field_71990_ca, Block.field_72036_aT.field_71990_ca, Items.getItem("rubber").field_77993_c };
		TileGrinder[] machines = new TileGrinder[3];
		for (int i = 0; i < 3; i++)
		{
			((IInventory) place(16, 20, 4 * i)).func_70299_a(1, new ItemStack(Item.field_77731_bo, 64));
			machines[i] = (TileGrinder) place(kinds[i], 21, 4 * i);
			machines[i].func_70299_a(0, inputs[i]);
		}
		// No output after 202 ticks; all three appear on the 203rd.
		tick(202);
		for (int i = 0; i < 3; i++)
			assertNull(machines[i].func_70301_a(2));
		tick(1);
		for (int i = 0; i < 3; i++)
			assertEquals(outputs[i], machines[i].func_70301_a(2).field_77993_c);

		// Block 152 beside the first grinder raises its speed to 2000 within 2000 ticks, after
		// which 100 ticks yield 2 more outputs.
		host.world.func_94575_c(22, 64, 0, 152);
		tick(2000);
		assertEquals(2000, machines[0].speed, 0);
		int ground = machines[0].func_70301_a(2).field_77994_a;
		tick(100);
		assertEquals(ground + 2, machines[0].func_70301_a(2).field_77994_a);
	}

	@Test
	public void generatorBurnsLiquidsAndCoolantMakesLavaAndChargesItems()
	{
		TileGenerator fuel = (TileGenerator) place(16, 30, 0);
		// A force bucket in slot 1 empties into the tank within 40 ticks, leaving an empty bucket.
		fuel.func_70299_a(1, new ItemStack(DartItem.forceBucket));
		tick(40);
		assertEquals(FluidContainerRegistry.EMPTY_BUCKET.field_77993_c, fuel.func_70301_a(1).field_77993_c);
		assertEquals(FluidRegistry.getFluidID("liquidforce"), fuel.tank.getFluid().fluidID);
		fuel.func_70299_a(0, new ItemStack(DartItem.powerDrill));
		// One tick makes 60 and passes 16 into the drill in slot 0, so stored s becomes s + 44 and
		// the drill holds 16.
		int stored = fuel.stored;
		tick(1);
		assertEquals(stored + 60 - 16, fuel.stored);
		assertEquals(16, ElectricItemWrapper.getCharge(fuel.func_70301_a(0)));

		TileGenerator cool = (TileGenerator) place(16, 30, 4);
		// With a Freezing core the generator refuses Liquid Force but takes 1000 water, then
		// stores 20 in one tick and offers 8.
		socket(cool, core("Freezing", 1));
		assertEquals(0, cool.fill(ForgeDirection.UP, FluidRegistry.getFluidStack("liquidforce", 1000), true));
		assertEquals(1000, cool.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true));
		tick(1);
		assertEquals(20, cool.stored);
		assertEquals(8, cool.getOfferedEnergy(), 0);

		TileGenerator lava = (TileGenerator) place(16, 30, 8);
		// This one first burns an item for 20 ticks; with a Grinding core it then turns one of the
		// two blocks in slot 1 into 100 lava on the 20th tick and uses no second block in the next
		// 39.
		lava.func_70299_a(1, new ItemStack(Item.field_77731_bo));
		tick(20);
		socket(lava, core("Grinding", 1));
		lava.func_70299_a(1, new ItemStack(Block.field_72012_bb, 2));
		tick(19);
		assertEquals(2, lava.func_70301_a(1).field_77994_a);
		tick(1);
		assertEquals(1, lava.func_70301_a(1).field_77994_a);
		assertEquals(100, lava.tank.getFluid().amount);
		assertEquals(FluidRegistry.LAVA.getID(), lava.tank.getFluid().fluidID);
		tick(39);
		assertEquals(1, lava.func_70301_a(1).field_77994_a);
	}

	@Test
	public void moreThan512EuAtOnceBlowsAGrinderUp()
	{
		TileGrinder grinder = (TileGrinder) place(32, 50, 0);
		grinder.func_70299_a(0, new ItemStack(Block.field_71978_w, 5));
		// Up to 512 EU is taken whole with 0 returned; 513 in one call destroys the grinder, which
		// drops as its damage-32 item still holding the 5 inputs.
		assertEquals(0, grinder.injectEnergyUnits(ForgeDirection.UP, 512), 0);
		assertEquals(512, grinder.stored, 0);
		grinder.injectEnergyUnits(ForgeDirection.UP, 513);
		assertEquals(0, host.world.func_72798_a(50, 64, 0));
		ItemStack drop = lastDrop(EntityInvincibleItem.class);
		assertEquals(32, drop.func_77960_j());
		TileGrinder back = (TileGrinder) place(drop, 52, 0);
		assertEquals(5, back.func_70301_a(0).field_77994_a);
	}

	@Test
	public void panelCollectsBySkyRainAndLiquidForceAndUpgradesByRecipe()
	{
		// Time 1000 gives rate 1 and time 13000 gives 0.5; rain plus two liquid force blocks
		// beside the panel raise it to 1.5.
		host.world.func_72877_b(1000);
		TilePanel panel = (TilePanel) place(80, 60, 0);
		tick(1);
		assertEquals(1F, panel.rate, 0);
		host.world.func_72877_b(13000);
		tick(100);
		assertEquals(0.5F, panel.rate, 0);
		host.world.field_73017_q = 1F;
		host.world.func_94575_c(61, 64, 0, DartBlock.liquidBlock.field_71990_ca);
		host.world.func_94575_c(59, 64, 1, DartBlock.liquidBlock.field_71990_ca);
		tick(100);
		host.world.field_73017_q = 0F;
		assertEquals(1.5F, panel.rate, 0);

		// The drill in slot 0 is there to be charged and checked after the upgrade.
		panel.func_70299_a(0, new ItemStack(DartItem.powerDrill));
		ItemStack old = panel.getDropStack();
		// Eight copies of the panel's drop stack around a golden power item craft the damage-96
		// panel.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < 9; i++)
			grid.func_70299_a(i, i == 4 ? new ItemStack(DartItem.goldenPower) : old.func_77946_l());
		ItemStack mk2 = CraftingManager.func_77594_a().func_82787_a(grid, host.world);
		assertEquals(96, mk2.func_77960_j());
		host.world.func_72877_b(1000);
		TilePanel upgraded = (TilePanel) place(mk2, 64, 0);
		// Placed at time 1000, the upgraded panel starts with 8 times the old panel's stored
		// energy and runs at rate 8.
		assertEquals(8 * panel.stored, upgraded.stored, 0.01F);
		tick(1);
		assertEquals(8F, upgraded.rate, 0);
		// A drill is the last plain item entity, and the old panel's drill has some charge.
		assertEquals(DartItem.powerDrill.field_77779_bT, lastDrop(EntityItem.class).field_77993_c);
		assertTrue(ElectricItemWrapper.getCharge(panel.func_70301_a(0)) > 0);
	}
}

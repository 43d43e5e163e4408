/*
 * Checks that a force engine burns fluid into BuildCraft power only while it has a redstone
 * signal. The engine is placed at (0, 64, 0) and a Receptor tile sits one block away along the
 * engine's facing. The test opens the engine's GUI, fills both tanks, and ticks the world with no
 * signal, then with block 152 placed above the engine. Receptor's doWork is empty, so power the
 * engine delivers stays stored where the test reads it.
 */
package bluedart.energy;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.energy.gui.ContainerForceEngine;
import bluedart.tile.machine.Machines;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import cpw.mods.fml.common.ExampleHost;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

public class ForceEngineTest
{
	static class Receptor extends TileEntity implements IPowerReceptor
	{
		PowerHandler power = new PowerHandler(this, PowerHandler.Type.MACHINE);

		public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side)
		{
			return power.getPowerReceiver();
		}

		public void doWork(PowerHandler handler)
		{
		}
	}

	@Test
	public void engineBurnsLiquidsIntoBuildCraftPowerWhileRedstoneRunsIt()
	{
		ExampleHost host = TestHost.server();
		TileEntityForceEngine engine = (TileEntityForceEngine) Machines.place(new ItemStack(DartBlock.forceEngine), 0, 0);
		Receptor receptor = new Receptor();
		receptor.power.configure(0, 100, 1000, 1000);
		// The receptor's position is the engine's facing offset added to (0, 64, 0).
		host.world.func_72837_a(engine.facing.offsetX, 64 + engine.facing.offsetY, engine.facing.offsetZ, receptor);

		DartBlock.forceEngine.func_71903_a(host.world, 0, 64, 0, host.player, 1, 0, 0, 0);
		assertTrue(host.player.field_71070_bA instanceof ContainerForceEngine);
		// Each fill must accept the full 1000 in one call; the test later finds 1000 in both
		// fuelTank and throttleTank before burning.
		assertEquals(1000, engine.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 1000), true));
		assertEquals(1000, engine.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true));
		host.world.tick();
		// With no signal, one tick must leave the engine inactive and the receptor empty.
		assertFalse(engine.active);
		assertEquals(0, receptor.power.getEnergyStored(), 0);

		host.world.func_94575_c(0, 65, 0, 152);
		for (int i = 0; i < 10; i++)
			host.world.tick();
		assertTrue(engine.active);
		// Ten ticks take 10 from each tank, 1000 - 10 = 990, and deliver 10 energy: one of each
		// per tick on average.
		assertEquals(990, engine.fuelTank.getFluidAmount());
		assertEquals(990, engine.throttleTank.getFluidAmount());
		assertEquals(10, receptor.power.getEnergyStored(), 0.001);
	}
}

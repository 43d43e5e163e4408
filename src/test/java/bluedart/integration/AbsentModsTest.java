/*
 * Checks that DartCraft starts when it is the only loaded mod, and that its optional hooks for
 * other mods then stay inert. The loaded-mod list is trimmed first and the host is built
 * afterwards. Blocks and server registration are checked next. Each integration point is then
 * checked for its empty, null or default state. Last, a furnace with picky machines on runs its
 * cable check next to an AE cable, which must stay in place.
 */
package bluedart.integration;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.integration.forestry.ForestryIntegration;
import bluedart.integration.ic2.IC2Integration;
import bluedart.item.DartItem;
import bluedart.item.tool.ItemPowerSaw;
import bluedart.tile.machine.TileFurnace;

import appeng.api.Blocks;
import atomicstryker.multimine.common.MultiMine;

import buildcraft.api.gates.ActionManager;

import com.shadwdrgn.ss2.lib.BlockIds;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.Loader;

import ic2.api.event.PaintEvent;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

import thaumcraft.api.ThaumcraftApi;

public class AbsentModsTest
{
	// DartCraft alone: the mod loads without any of the other mods.
	@Test
	public void theModLoadsWithoutTheOtherMods()
	{
		// Must run before the host is built, so that setup sees DartCraft as the only mod present.
		Loader.loadedMods.retainAll(Arrays.asList("DartCraft"));
		ExampleHost host = TestHost.server();
		World world = host.world;
		assertSame(DartBlock.forceBrick, Block.field_71973_m[Config.forceBrickID]);
		assertTrue(host.server.func_71187_D().func_71555_a().containsKey("dragon"));

		assertTrue(ThaumcraftApi.portableHoleBlackList.isEmpty());
		assertNull(DartItem.itemForcePipe);
		assertTrue(ActionManager.actionProviders.isEmpty());
		assertFalse(IC2Integration.forcePlateAvailable);
		// With all mods present, IC2 rubber leaves are added to this set, so 8 is the count
		// without them.
		assertEquals(8, ((ItemPowerSaw) DartItem.powerSaw).mineableBlocks.size());
		// A painter event on a bare force brick is posted here; with the IC2 bridge absent nothing
		// handles it.
		world.func_72832_d(0, 70, 0, DartBlock.forceBrick.field_71990_ca, 0, 2);
		PaintEvent paint = new PaintEvent(world, 0, 70, 0, 1, 5);
		MinecraftForge.EVENT_BUS.post(paint);
		assertFalse(paint.painted);
		assertNull(ForestryIntegration.forestryCan);
		assertNull(DartItem.milkContainer);
		assertNull(DartItem.railcraftSteel);
		// The soul cage ID keeps the default from BlockIds when SoulShards is absent.
		assertEquals(BlockIds.SOUL_CAGE, SoulShardsIntegration.blockID);
		assertTrue(MultiMine.instance().excludedItems.isEmpty());

		// Turned on before the furnace is created, so the cable check below runs under picky
		// rules.
		Config.pickyMachines = true;
		TileFurnace machine = new TileFurnace();
		world.func_72837_a(5, 70, 5, machine);
		// The cable sits one block east of the furnace at (5,70,5), so the check sees it as a
		// neighbour.
		world.func_72832_d(6, 70, 5, Blocks.blkCable.field_71990_ca, 0, 2);
		machine.runCableCheck();
		assertEquals(Blocks.blkCable.field_71990_ca, world.func_72798_a(6, 70, 5));
	}
}

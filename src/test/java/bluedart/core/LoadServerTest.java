/*
 * Starts a server host and checks, in one pass, each kind of registration the mod makes: proxies,
 * block and item IDs from Config, a tile entity, an entity, an event listener, the GUI handler, a
 * crafting recipe and a command. Each registry search folds its instanceof tests with |=, so the
 * loop only says whether any entry matches.
 */
package bluedart.core;

import static org.junit.Assert.*;

import bluedart.DartCraft;
import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.core.recipes.RecipeBookTransmutation;
import bluedart.core.reflect.EventBusReflector;
import bluedart.entity.EntityEnderTot;
import bluedart.handlers.GuiHandler;
import bluedart.handlers.entity.DamageHandler;
import bluedart.item.DartItem;
import bluedart.item.tool.ItemForceRod;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;
import bluedart.tile.machine.TileInfuser;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class LoadServerTest
{
	@Test
	public void everyPartIsRegisteredOnTheServer()
	{
		ExampleHost host = TestHost.server();

		assertEquals(DartCraftCore.class, DartCraft.proxy.getClass());
		assertEquals(ProxyCommon.class, Proxies.common.getClass());
		assertSame(DartBlock.forceBrick, Block.field_71973_m[Config.forceBrickID]);
		// Item IDs sit 256 above the configured ID, the same offset ConfigReloadTest checks.
		assertTrue(Item.field_77698_e[256 + Config.forceRodID] instanceof ItemForceRod);
		assertSame(DartItem.forceRod, Item.field_77698_e[256 + Config.forceRodID]);

		NBTTagCompound tag = new NBTTagCompound();
		// The tag that a new TileInfuser writes must make func_70317_c build a TileInfuser again.
		new TileInfuser().func_70310_b(tag);
		assertTrue(TileEntity.func_70317_c(tag) instanceof TileInfuser);

		boolean tot = false;
		for (EntityRegistry.EntityRegistration reg : EntityRegistry.registrations)
			tot |= reg.entityClass == EntityEnderTot.class;
		assertTrue(tot);

		// loadAccess is called before getList, and the keys of the returned map are the registered
		// listeners searched here.
		EventBusReflector.loadAccess();
		boolean damage = false;
		for (Object listener : ((Map) EventBusReflector.getList()).keySet())
			damage |= listener instanceof DamageHandler;
		assertTrue(damage);

		assertTrue(NetworkRegistry.guiHandlers.get(DartCraft.instance) instanceof GuiHandler);

		boolean book = false;
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b())
			book |= recipe instanceof RecipeBookTransmutation;
		assertTrue(book);

		assertTrue(host.server.func_71187_D().func_71555_a().containsKey("dragon"));
	}
}

/*
 * Boots a client host and checks the client-only wiring. Both proxies are the client classes, the
 * first key handler is DartMacroHandler, key 3 is labelled Force Key, the machine block's ID has a
 * RenderItemMachine, and Config.torchRenderID is at least 40.
 */
package bluedart.core;

import static org.junit.Assert.*;

import bluedart.DartCraft;
import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.client.renderer.item.RenderItemMachine;
import bluedart.client.ticker.DartMacroHandler;
import bluedart.proxy.ClientProxyCommon;
import bluedart.proxy.Proxies;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Test;

public class LoadClientTest
{
	@Test
	public void theClientPartsAreRegisteredOnTheClient()
	{
		TestHost.boot(Side.CLIENT);

		assertEquals(DartCraftClient.class, DartCraft.proxy.getClass());
		assertEquals(ClientProxyCommon.class, Proxies.common.getClass());
		assertTrue(KeyBindingRegistry.keyHandlers.get(0) instanceof DartMacroHandler);
		assertEquals("Force Key", DartCraftClient.keys[3].field_74515_c);
		assertTrue(MinecraftForgeClient.customItemRenderers.get(DartBlock.machine.field_71990_ca) instanceof RenderItemMachine);
		assertTrue(Config.torchRenderID >= 40);
	}
}

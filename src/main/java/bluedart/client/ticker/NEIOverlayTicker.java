/*
 * Registers the NEI crafting overlay handler for GuiClipboard at the start of a client tick,
 * whenever the client's world object becomes a new non-null instance.
 */
package bluedart.client.ticker;

import bluedart.gui.storage.GuiClipboard;
import bluedart.integration.nei.ClipboardOverlayHandler;
import bluedart.proxy.Proxies;

import codechicken.nei.api.API;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class NEIOverlayTicker implements ITickHandler {

	private World lastWorld;

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
		Minecraft mc = Proxies.common.getClientInstance();
		
		if(type.contains(TickType.CLIENT)) {
			// Comparing by reference reregisters once per loaded world; a null world leaves
			// lastWorld unchanged.
			if(mc.field_71441_e != null && mc.field_71441_e != this.lastWorld) {
				this.loadClipboardHandler();
				this.lastWorld = mc.field_71441_e;
			}
		}
	}

	private void loadClipboardHandler() {
		API.registerGuiOverlayHandler(GuiClipboard.class, new ClipboardOverlayHandler(), "crafting");
	}
	
	@Override
	public void tickEnd(EnumSet<TickType> type,Object... tickData) {}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel() {
		return "NEIOverlayTicker";
	}
	
}

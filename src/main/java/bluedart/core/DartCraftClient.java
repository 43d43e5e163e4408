/*
 * Extends the common load phases with client-only registrations, calling each super method so the
 * shared server-side work still runs. preInit registers the sound handler before delegating.
 * registerTickers adds the key macro handler, the magic meter, an optional item overlay ticker and
 * the speed handler. init registers block, item, tile and entity renderers for objects that the
 * common phases have already created.
 */
package bluedart.core;

import bluedart.DartCraft;
import bluedart.block.DartBlock;
import bluedart.client.renderer.block.RenderForceTorch;
import bluedart.client.renderer.entity.RenderEnderTot;
import bluedart.client.renderer.item.RenderItemCamo;
import bluedart.client.renderer.item.RenderItemForceInfuser;
import bluedart.client.renderer.item.RenderItemMachine;
import bluedart.client.renderer.item.RenderItemTileBox;
import bluedart.client.renderer.item.RenderItemUpgradeCore;
import bluedart.client.renderer.tile.RenderInfuser;
import bluedart.client.ticker.DartMacroHandler;
import bluedart.client.ticker.MagicMeter;
import bluedart.client.ticker.NEIOverlayTicker;
import bluedart.entity.EntityEnderTot;
import bluedart.handlers.entity.SpeedHandler;
import bluedart.handlers.loading.SoundLoadHandler;
import bluedart.item.DartItem;
import bluedart.tile.machine.TileInfuser;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

/**
 * The client side: the server's parts plus keys, the magic meter, sounds and renderers.
 */
public class DartCraftClient extends DartCraftCore
{
	// The first four are matched by name in DartMacroHandler; the belt slots follow, each
	// ending in its slot number.
	public static KeyBinding[] keys = new KeyBinding[] {
		new KeyBinding("Clipboard", Keyboard.KEY_C),
		new KeyBinding("Ender Pack", Keyboard.KEY_V),
		new KeyBinding("Force Belt", Keyboard.KEY_B),
		new KeyBinding("Force Key", Keyboard.KEY_G),
		new KeyBinding("Slot 1", Keyboard.KEY_NUMPAD1),
		new KeyBinding("Slot 2", Keyboard.KEY_NUMPAD2),
		new KeyBinding("Slot 3", Keyboard.KEY_NUMPAD3),
		new KeyBinding("Slot 4", Keyboard.KEY_NUMPAD4),
		new KeyBinding("Slot 5", Keyboard.KEY_NUMPAD5),
		new KeyBinding("Slot 6", Keyboard.KEY_NUMPAD6),
		new KeyBinding("Slot 7", Keyboard.KEY_NUMPAD7),
		new KeyBinding("Slot 8", Keyboard.KEY_NUMPAD8) };

	/**
	 * Public and static, so there is one shared instance, and init binds that instance to
	 * TileInfuser.
	 */
	public static RenderInfuser infuserRenderer = new RenderInfuser();
	public static RenderItemCamo renderCamo = new RenderItemCamo();

	@Override
	public void preInit(File configDir, DartCraft mod)
	{
		// Sounds are loaded before init, so their handler must be in place first.
		MinecraftForge.EVENT_BUS.register(new SoundLoadHandler());
		super.preInit(configDir, mod);
	}

	@Override
	public void registerTickers()
	{
		// The common server tickers are registered first, then the client's own.
		super.registerTickers();

		// The flag array is sized from keys, so there is one flag per binding; adding a key to
		// keys needs no change here.
		KeyBindingRegistry.registerKeyBinding(new DartMacroHandler(keys, new boolean[keys.length]));
		// One meter object is both a client tick handler and an event-bus listener, so its state
		// is shared between ticks and events.
		MagicMeter meter = new MagicMeter();
		TickRegistry.registerTickHandler(meter, Side.CLIENT);
		MinecraftForge.EVENT_BUS.register(meter);
		// The overlay ticker is registered only when NotEnoughItems is present.
		if (Loader.isModLoaded("NotEnoughItems"))
			TickRegistry.registerTickHandler(new NEIOverlayTicker(), Side.CLIENT);
		MinecraftForge.EVENT_BUS.register(new SpeedHandler());
	}

	@Override
	public void init(DartCraft mod)
	{
		super.init(mod);

		// A new render ID is stored in Config.torchRenderID before RenderForceTorch is constructed
		// on the next line, so any code reading the config value from then on sees the assigned
		// ID.
		Config.torchRenderID = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(new RenderForceTorch());
		// These lines read fields of blocks and items created in loadBlocks and loadItems during
		// preInit. A null block or item here would throw a NullPointerException.
		MinecraftForgeClient.registerItemRenderer(DartBlock.blockInfuser.field_71990_ca, new RenderItemForceInfuser());
		MinecraftForgeClient.registerItemRenderer(DartBlock.machine.field_71990_ca, new RenderItemMachine());
		MinecraftForgeClient.registerItemRenderer(DartItem.tileBox.field_77779_bT, new RenderItemTileBox());
		// The upgrade core reuses the shared RenderItemUpgradeCore.instance rather than a new
		// renderer.
		MinecraftForgeClient.registerItemRenderer(DartItem.upgradeCore.field_77779_bT, RenderItemUpgradeCore.instance);
		// Binds the shared static renderer, so the tile is drawn with the same object other code
		// can reach through infuserRenderer.
		ClientRegistry.bindTileEntitySpecialRenderer(TileInfuser.class, infuserRenderer);
		RenderingRegistry.registerEntityRenderingHandler(EntityEnderTot.class, new RenderEnderTot());
	}
}

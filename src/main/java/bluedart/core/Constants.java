/*
 * Holds the mod's texture locations as relative paths, grouped into screen backgrounds, the magic
 * meter's pieces and icon sheets. Each is a string constant, so every caller shares one spelling
 * of a path and a renamed asset needs only one edit here.
 */
package bluedart.core;

/**
 * Texture paths inside the "dartcraft" resource domain, as Proxies.common.bindDartTexture takes
 * them.
 */
public class Constants
{
	//Screens
	public static final String CAMO_GUI_PNG = "textures/gui/camo.png";
	public static final String CONSUMER_GUI_PNG = "textures/gui/consumer.png";
	public static final String FORTUNE_PNG = "textures/gui/fortune.png";
	public static final String FRAME_GUI_PNG = "textures/gui/frame.png";
	public static final String GENERATOR_GUI_PNG = "textures/gui/generator.png";
	public static final String GRINDER_GUI_PNG = "textures/gui/grinder.png";
	public static final String PANEL_GUI_PNG = "textures/gui/panel.png";
	public static final String SOCKET_PNG = "textures/gui/socket.png";
	public static final String CLIPBOARD_GUI_PNG = "textures/gui/clipboard.png";
	public static final String PACK_GUI_PNG = "textures/gui/pack.png";
	public static final String BELT_GUI_PNG = "textures/gui/belt.png";
	public static final String CARD_GUI_PNG = "textures/gui/card.png";
	/**
	 * The file name is lootBag.png in camel case, unlike the constant's name. Entries inside a jar
	 * are matched case-sensitively, so this spelling must match the asset exactly.
	 */
	public static final String LOOT_GUI_PNG = "textures/gui/lootBag.png";
	public static final String RENAME_GUI_PNG = "textures/gui/rename.png";
	public static final String FURNACE_GUI_PNG = "textures/gui/furnace.png";
	public static final String INFUSER_GUI_PNG = "textures/gui/infuser.png";
	public static final String ENGINE_GUI_PNG = "textures/gui/engine.png";
	public static final String PIPE_GUI_PNG = "textures/gui/pipe.png";

	//Magic meter
	public static final String MAGIC_PNG = "textures/gui/magic.png";
	public static final String WING_PNG = "textures/gui/wing.png";

	//Sheets of 16 by 16 icons
	public static final String ITEMS_PNG = "textures/items.png";
	/**
	 * It shares the icon grid layout of ITEMS_PNG, so positions on it step in whole cells.
	 */
	public static final String PARTICLES_PNG = "textures/particles.png";
}

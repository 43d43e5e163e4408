// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.settings.GameSettings) for running this mod; not the host's code.
package net.minecraft.client.settings;

public class GameSettings
{
	/** keyBindInventory */
	public KeyBinding field_74315_B = new KeyBinding("key.inventory", 18);
	/** hideGUI */
	public boolean field_74319_N;
}

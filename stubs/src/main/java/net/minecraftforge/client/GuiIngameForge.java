// Plain stand-in of Forge (net.minecraftforge.client.GuiIngameForge) for running this mod; not the host's code.
package net.minecraftforge.client;

/** Forge's in-game HUD; only its switches are kept, since nothing is drawn. */
public class GuiIngameForge
{
	/** Whether the health bar is drawn. */
	public static boolean renderHealth = true;
}

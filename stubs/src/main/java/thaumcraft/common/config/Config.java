// Plain stand-in of Thaumcraft (thaumcraft.common.config.Config) for running this mod; not that mod's code.
package thaumcraft.common.config;

public class Config
{
	/** Whether the wand's dial is drawn at the bottom of the screen. */
	public static boolean dialBottom = false;
}

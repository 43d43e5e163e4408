// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.MovementInput) for running this mod; not the host's code.
package net.minecraft.util;

/** The client player's movement keys as last read. */
public class MovementInput
{
	/** jump */
	public boolean field_78901_c;
}

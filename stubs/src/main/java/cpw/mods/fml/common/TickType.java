// Plain stand-in of FML (cpw.mods.fml.common.TickType) for running this mod; not the host's code.
package cpw.mods.fml.common;

public enum TickType
{
	/** tickData: the World. */
	WORLD,
	/** Client game tick; no tickData. */
	CLIENT,
	/** tickData: the EntityPlayer. */
	PLAYER
}

// Plain stand-in of FML (cpw.mods.fml.relauncher.Side) for running this mod; not the host's code.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT, SERVER
}

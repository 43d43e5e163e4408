// Plain stand-in of FML (cpw.mods.fml.common.network.Player) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

/** Marks a player as a packet target; EntityPlayer implements it. */
public interface Player
{
}

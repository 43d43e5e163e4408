// Plain stand-in of FML (cpw.mods.fml.common.network.IPacketHandler) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

public interface IPacketHandler
{
}

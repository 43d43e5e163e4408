// Plain stand-in of FML (cpw.mods.fml.common.network.PacketDispatcher) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

public class PacketDispatcher
{
}

/*
 * Implements the FML packet callback with an empty body, so a channel it is registered on receives
 * payloads without any decoding.
 */
package bluedart.core.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

//Accepts packets and ignores them
public class DummyHandler implements IPacketHandler
{
    public void onPacketData(INetworkManager manager,	Packet250CustomPayload packet, Player player) 
    {
    }
}

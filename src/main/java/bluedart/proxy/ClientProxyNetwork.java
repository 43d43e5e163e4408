/*
 * Client network proxy whose constructor and overrides for key updates and sending to the server
 * all have empty bodies.
 */
package bluedart.proxy;

import bluedart.core.network.DartPacket;

public class ClientProxyNetwork extends ProxyNetwork
{
    public ClientProxyNetwork()
    {
    }

    public void initiateKeyUpdate(int key)
    {
    }

    public void sendToServer(DartPacket dartPacket)
    {
    }
}

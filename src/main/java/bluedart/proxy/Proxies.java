/*
 * Holds the two proxy singletons, which FML's SidedProxy injection fills with the client or server
 * class for the running side.
 */
package bluedart.proxy;

import cpw.mods.fml.common.SidedProxy;

public class Proxies
{
	@SidedProxy(clientSide="bluedart.proxy.ClientProxyCommon", serverSide="bluedart.proxy.ProxyCommon")
	public static ProxyCommon common;

	@SidedProxy(clientSide="bluedart.proxy.ClientProxyNetwork", serverSide="bluedart.proxy.ProxyNetwork")
	public static ProxyNetwork net;
}

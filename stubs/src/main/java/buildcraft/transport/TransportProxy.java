// Plain stand-in of BuildCraft (buildcraft.transport.TransportProxy) for running this mod; not that mod's code.
package buildcraft.transport;

public class TransportProxy
{
	public static TransportProxy proxy = new TransportProxy();

	public void setIconProviderFromPipe(ItemPipe item, Pipe dummyPipe)
	{
		item.iconProvider = dummyPipe.getIconProvider();
	}
}

package bluedart;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

/**
 * Boots the mod once per test JVM through the host's own loading code (each test class runs in a
 * JVM of its own), with an op player "Player" joined.
 */
public final class TestHost
{
	private static ExampleHost host;

	public static synchronized ExampleHost boot(Side side)
	{
		if (host == null)
		{
			try
			{
				host = new ExampleHost(side, new File("target/test-config"));
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
			host.join("Player", true);
		}
		return host;
	}

	public static ExampleHost server()
	{
		return boot(Side.SERVER);
	}
}

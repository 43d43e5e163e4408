// Plain stand-in of FML (cpw.mods.fml.common.FMLLog) for running this mod; not the host's code.
package cpw.mods.fml.common;

import java.util.logging.Logger;

public class FMLLog
{
	private static final Logger logger = Logger.getLogger("ForgeModLoader");

	public static Logger getLogger()
	{
		return logger;
	}
}

// Plain stand-in of FML (cpw.mods.fml.common.FMLLog) for running this mod; not the host's code.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLLog
{
	private static final Logger logger = Logger.getLogger("ForgeModLoader");

	public static Logger getLogger()
	{
		return logger;
	}

	public static void log(Level level, String format, Object... data)
	{
		logger.log(level, String.format(format, data));
	}

	public static void info(String format, Object... data)
	{
		log(Level.INFO, format, data);
	}

	public static void warning(String format, Object... data)
	{
		log(Level.WARNING, format, data);
	}
}

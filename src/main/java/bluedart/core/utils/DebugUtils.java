package bluedart.core.utils;

import bluedart.DartCraft;

import java.util.logging.Level;

/**
 * Writes the mod's diagnostics to its log.
 */
public class DebugUtils
{
	public static void print(String message)
	{
		DartCraft.dartLog.info(message);
	}

	/**
	 * Logs the exception with its stack trace as a warning; the caller carries on.
	 */
	public static void printError(Exception e)
	{
		DartCraft.dartLog.log(Level.WARNING, String.valueOf(e), e);
	}
}

package bluedart.core;

import bluedart.DartCraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Compares this version with the one named in a version file at Config.versionURL. The file's
 * first three lines are the newest version, where to get it, and a message for the player. The
 * check runs on its own thread; the magic meter tells the player once status is 1.
 */
public class VersionChecker
{
	/**
	 * 0 while nothing is known, 1 when the file names another version, 2 when it names this one,
	 * -1 when the file could not be read.
	 */
	public static volatile int status = 0;
	public static String version;
	public static String location;
	public static String message;

	/**
	 * Starts the check. With a blank Config.versionURL nothing is read and status stays 0.
	 */
	public static void check()
	{
		final String address = Config.versionURL.trim();

		if (address.length() == 0)
			return;

		Thread thread = new Thread("DartCraft version check")
		{
			@Override
			public void run()
			{
				readVersionFile(address);
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	private static void readVersionFile(String address)
	{
		BufferedReader reader = null;

		try
		{
			URLConnection connection = new URL(address).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));

			String newVersion = reader.readLine();
			String newLocation = reader.readLine();
			String newMessage = reader.readLine();

			if (newVersion == null || newVersion.trim().length() == 0)
			{
				status = -1;
				return;
			}

			version = newVersion.trim();
			location = newLocation != null ? newLocation.trim() : "";
			message = newMessage != null ? newMessage.trim() : "";
			status = DartCraft.version.equals(version) ? 2 : 1;
		}
		catch (Exception e)
		{
			DartCraft.dartLog.info("Could not read the version file at " + address + ".");
			status = -1;
		}
		finally
		{
			try
			{
				if (reader != null)
					reader.close();
			}
			catch (Exception e) {}
		}
	}
}

package bluedart.api.utils;

import bluedart.api.upgrades.IForceUpgrade;

/**
 * Used for getting the IDs of the current upgrades in the game,
 * looked up by their field name in the upgrade manager.
 */
public class IDGrabber
{
	
	/**
	 * Give the field name of an upgrade and retrieve its ID, or 0 if it can't be found.
	 */
	public static int getUpgradeID(String name)
	{
		// Stays 0 when the class, field or cast fails, so callers cannot tell an unknown name from
		// a failed lookup.
		int id = 0;
		try
		{
			Class manager = Class.forName("bluedart.core.infusion.ForceUpgradeManager");
			// The field is read from a fresh Object, which only works for a static field.
			id = ((IForceUpgrade)manager.getField(name).get(new Object())).getID();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return id;
	}

}

package bluedart.api.upgrades;

/**
 * If you want your force item to be upgradable through use of the Force Upgrade Table,
 * implement this.
 */
public interface IForceUpgradable
{
	/**
	 * Defines the valid upgrades by ID for this tool.
	 */
	public int[] validUpgrades();
}

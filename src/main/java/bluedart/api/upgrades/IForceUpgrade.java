package bluedart.api.upgrades;

/**
 * One upgrade that the Force Infuser can put on a tool. Tools list the ids they accept in
 * IForceUpgradable.validUpgrades().
 */
public interface IForceUpgrade
{
	/**
	 * The id tools and sockets compare against.
	 */
	public int getID();
}

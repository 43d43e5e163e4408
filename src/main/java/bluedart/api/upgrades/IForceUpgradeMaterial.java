package bluedart.api.upgrades;

/**
 * An item that counts as material for one upgrade. Build one with
 * UpgradeMaterialHelper.createMaterial.
 */
public interface IForceUpgradeMaterial
{
	public int getItemID();
	
	public int getItemMeta();
	
	/**
	 * The id of the upgrade this material gives, as IForceUpgrade.getID() returns it.
	 */
	public int getUpgradeID();
	
	public int getValue();
	
	public float getFactor();
}

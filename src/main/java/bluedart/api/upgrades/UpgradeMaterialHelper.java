package bluedart.api.upgrades;

/**
 * Builds upgrade materials, so other mods need no class of their own to add one.
 */
public class UpgradeMaterialHelper
{
	/**
	 * A material that matches the item with damage 0.
	 */
	public static IForceUpgradeMaterial createMaterial(int itemID, int upgradeID, int value, float factor, String description, boolean flag)
	{
		return createMaterial(itemID, 0, upgradeID, value, factor, description, flag);
	}

	public static IForceUpgradeMaterial createMaterial(final int itemID, final int itemMeta, final int upgradeID, final int value, final float factor, final String description, final boolean flag)
	{
		return new IForceUpgradeMaterial()
		{
			@Override
			public int getItemID()
			{
				return itemID;
			}

			@Override
			public int getItemMeta()
			{
				return itemMeta;
			}

			@Override
			public int getUpgradeID()
			{
				return upgradeID;
			}

			@Override
			public int getValue()
			{
				return value;
			}

			@Override
			public float getFactor()
			{
				return factor;
			}
		};
	}
}

// Plain stand-in of MultiMine (atomicstryker.multimine.common.MultiMine) for running this mod; not that mod's code.
package atomicstryker.multimine.common;

import java.util.ArrayList;
import java.util.List;

public class MultiMine
{
	private static final MultiMine instance = new MultiMine();

	/**
	 * Item ids whose use never mines several blocks at once.
	 */
	public final List<Integer> excludedItems = new ArrayList<Integer>();

	public static MultiMine instance()
	{
		return instance;
	}

	/**
	 * Adds the item ids of a comma-separated list to the excluded items.
	 */
	public void setExcludedItemssString(String ids)
	{
		for (String id : ids.split(","))
		{
			id = id.trim();
			if (id.length() > 0 && !excludedItems.contains(Integer.valueOf(id)))
				excludedItems.add(Integer.valueOf(id));
		}
	}
}

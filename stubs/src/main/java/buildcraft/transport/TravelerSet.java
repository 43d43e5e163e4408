// Plain stand-in of BuildCraft (buildcraft.transport.TravelerSet) for running this mod; not that mod's code.
package buildcraft.transport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The items inside one pipe. Removals asked for while the pipe is moving its items wait until
 * the pipe flushes them at the end of its update.
 */
public class TravelerSet
{
	private final List<TravelingItem> items = new ArrayList<TravelingItem>();
	private final Set<TravelingItem> toRemove = new HashSet<TravelingItem>();

	public void add(TravelingItem item)
	{
		if (!items.contains(item))
			items.add(item);
	}

	public void scheduleRemoval(TravelingItem item)
	{
		toRemove.add(item);
	}

	public boolean isScheduledForRemoval(TravelingItem item)
	{
		return toRemove.contains(item);
	}

	public void flush()
	{
		items.removeAll(toRemove);
		toRemove.clear();
	}

	public List<TravelingItem> snapshot()
	{
		return new ArrayList<TravelingItem>(items);
	}

	public int size()
	{
		return items.size();
	}
}

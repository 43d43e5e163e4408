// Plain stand-in of Forestry (forestry.api.farming.Farmables) for running this mod; not that mod's code.
package forestry.api.farming;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The farmables each kind of Forestry farm works with, by farm name.
 */
public class Farmables
{
	public static Map<String, Collection<IFarmable>> farmables = new HashMap<String, Collection<IFarmable>>();

	static
	{
		farmables.put("farmArboreal", new ArrayList<IFarmable>());
	}
}

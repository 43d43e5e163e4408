// Plain stand-in of BuildCraft (buildcraft.transport.BlockGenericPipe) for running this mod; not that mod's code.
package buildcraft.transport;

import java.util.HashMap;
import java.util.Map;

/**
 * The pipe registry: which Pipe class each pipe item id makes.
 */
public class BlockGenericPipe
{
	public static Map<Integer, Class<? extends Pipe>> pipes = new HashMap<Integer, Class<? extends Pipe>>();

	/**
	 * A new pipe of the class registered for the item id, made through its (int) constructor, or
	 * null when there is none.
	 */
	public static Pipe createPipe(int key)
	{
		Class<? extends Pipe> pipeClass = pipes.get(key);
		if (pipeClass == null)
			return null;
		try
		{
			return pipeClass.getConstructor(int.class).newInstance(key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}

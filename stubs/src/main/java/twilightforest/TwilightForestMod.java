// Plain stand-in of Twilight Forest (twilightforest.TwilightForestMod) for running this mod; not that mod's code.
package twilightforest;

public class TwilightForestMod
{
	public static int dimensionID = 7;
}

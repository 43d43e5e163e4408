/*
 * Caches two values from Twilight Forest by reflection: its deer class and its dimension id.
 * isDeer and isInForest then test entities and players against them. Each lookup fails on its own
 * and logs a line, leaving deer null or dimensionID at 0.
 */
package bluedart.integration;

import bluedart.DartCraft;
import bluedart.api.utils.ReflectionHelper;
import bluedart.core.utils.DebugUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class TwilightForestIntegration 
{
	public static Class deer;
	public static int dimensionID;
	
	public static void load()
	{
		try
		{
			deer = Class.forName("twilightforest.entity.passive.EntityTFDeer");
		}
		catch (ClassNotFoundException e)
		{
			DartCraft.dartLog.info("Unable to locate Twilight Forest Deer,don't shear them.  Or do, I don't really care.");
		}
		// Zero is reset here and stands for "dimension unknown", which isInForest checks before
		// comparing.
		dimensionID = 0;
		try
		{
			dimensionID = ReflectionHelper.getField(ReflectionHelper.getClass("twilightforest.TwilightForestMod"), "dimensionID").getInt(null);
		}
		catch(Exception e)
		{
			DartCraft.dartLog.info("Unable to grab Twilight Forest Dimension.");
		}
	}
	
	public static boolean isDeer(EntityLivingBase entity)
	{
		// This is an exact class match, so subclasses of the deer class return false. With no deer
		// class loaded, the answer is always false.
		return deer != null ? entity.getClass().equals(deer) : false;
	}
	
	public static boolean isInForest(EntityPlayer player)
	{
		try
		{
			// If the dimension is unknown, the result is false even for a player whose
			// field_71093_bK is 0.
			if(dimensionID == 0 || player.field_71093_bK != dimensionID)
				return false;
		}
		catch(Exception e)
		{
			DebugUtils.printError(e);
			return false;
		}
		return true;
	}
}

/*
 * Static facade that forwards registrations to methods reached by reflection. Each wrapper invokes
 * one public Method field and passes the matching Class field as the receiver; Method.invoke
 * ignores the receiver when the target is static. Code outside this class must assign these fields
 * before any call. Until then invoke is called on null and throws NullPointerException, which the
 * catch blocks turn into false or into nothing.
 */
package bluedart.api;

import bluedart.api.energy.EngineLiquid;
import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.api.recipe.IFreezeRecipe;
import bluedart.api.recipe.IMagneticBlock;
import bluedart.api.upgrades.IForceUpgrade;
import bluedart.api.upgrades.IForceUpgradeMaterial;

import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;

public class DartAPI {
	
    public static Object instance;
    /**
     * manager is the receiver for both addUpgrade and addMaterial; each other Class field serves
     * the one Method of the same topic.
     */
    public static Class manager;
    public static Class liquidManager;
    public static Class transManager;
    public static Class freezeManager;
    public static Class grindManager;
    public static Class magnetManager;
    
    public static Method addUpgrade;
    public static Method addMaterial;
    public static Method addLiquid;
    public static Method addTrans;
    public static Method addFreezable;
    public static Method addGrindable;
    public static Method getGrindable;
    public static Method addMagnetic;
    
    /**
     * Unboxes the invoked method's result. A null or non-Boolean result throws inside the try, so
     * it also ends as false, and this wrapper alone prints the trace.
     */
    public static boolean addForceUpgrade(IForceUpgrade upgrade) {
	    try {
	        return (Boolean) addUpgrade.invoke(manager, upgrade);
        } catch (Exception e) {
        	e.printStackTrace();
	        return false;
        }
    }
    
    /**
     * The target's return value is ignored, so true only means the invocation did not throw.
     */
    public static boolean addUpgradeMaterial(IForceUpgradeMaterial mat) {
	    try {
	        addMaterial.invoke(manager, mat);
	        return true;
        } catch (Exception e) {
	        return false;
        }
    }
    
    /**
     * Void wrappers like this one and the next drop any failure silently, so callers cannot tell
     * whether the call took effect.
     */
    public static void addEngineLiquid(EngineLiquid liquid) {
    	try {
    		addLiquid.invoke(liquidManager, liquid);
    	}catch (Exception e) {
    	}
    }
    
    public static void addForceTransmutation(ItemStack input, ItemStack output,int maxStackSize, boolean ignore) {
    	try {
    		// maxStackSize and ignore are boxed into the varargs array in parameter order.
    		addTrans.invoke(transManager, input,output,maxStackSize,ignore);
    	}catch (Exception e) {
    	}
    }
    
    /**
     * Same pattern as addForceUpgrade but without printing the trace, as in the next two wrappers.
     */
    public static boolean addFreezable(IFreezeRecipe block) {
    	try{
    		return (Boolean) addFreezable.invoke(freezeManager, block);
    	}catch (Exception e) {
    		return false;
    	}
    }
    
    public static boolean addForceGrindable(IForceGrindRecipe recipe) {
    	try{
    		return (Boolean) addGrindable.invoke(grindManager, recipe);
    	}catch (Exception e) {
    		return false;
    	}
    }
    
    public static boolean addMagneticBlock(IMagneticBlock block) {
    	try {
    		return (Boolean) addMagnetic.invoke(magnetManager, block);
    	}catch (Exception e) {
    		return false;
    	}
    }
}

// Plain stand-in of Thaumcraft (thaumcraft.api.IRepairable) for running this mod; not that mod's code.
package thaumcraft.api;

/**
 * Marks an item that the Repair enchantment may mend.
 */
public interface IRepairable
{
}

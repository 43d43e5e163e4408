// Plain stand-in of BuildCraft (buildcraft.api.gates.IAction) for running this mod; not that mod's code.
package buildcraft.api.gates;

public interface IAction
{
}

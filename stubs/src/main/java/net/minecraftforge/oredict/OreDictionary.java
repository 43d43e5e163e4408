// Plain stand-in of Forge (net.minecraftforge.oredict.OreDictionary) for running this mod; not the host's code.
package net.minecraftforge.oredict;

public class OreDictionary
{
}

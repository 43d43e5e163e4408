// Plain stand-in of Forge (net.minecraftforge.event.terraingen.TerrainGen) for running this mod; not the host's code.
package net.minecraftforge.event.terraingen;

public class TerrainGen
{
}

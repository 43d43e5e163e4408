// Plain stand-in of FML (cpw.mods.fml.client.FMLClientHandler) for running this mod; not the host's code.
package cpw.mods.fml.client;

public class FMLClientHandler
{
}

// Plain stand-in of FML (cpw.mods.fml.common.FMLCommonHandler) for running this mod; not the host's code.
package cpw.mods.fml.common;

public class FMLCommonHandler
{
}

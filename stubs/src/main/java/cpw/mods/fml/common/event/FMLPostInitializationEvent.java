// Plain stand-in of FML (cpw.mods.fml.common.event.FMLPostInitializationEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends cpw.mods.fml.common.event.FMLEvent
{
}

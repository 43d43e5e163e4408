// Plain stand-in of FML (cpw.mods.fml.common.event.FMLServerStartingEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

public class FMLServerStartingEvent extends cpw.mods.fml.common.event.FMLEvent
{
}

// Plain stand-in of FML (cpw.mods.fml.common.event.FMLInitializationEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends cpw.mods.fml.common.event.FMLEvent
{
}

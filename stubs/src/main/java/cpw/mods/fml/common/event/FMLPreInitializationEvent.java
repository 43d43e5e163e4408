// Plain stand-in of FML (cpw.mods.fml.common.event.FMLPreInitializationEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent extends cpw.mods.fml.common.event.FMLEvent
{
}

// Plain stand-in of FML (cpw.mods.fml.common.event.FMLEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

public abstract class FMLEvent
{
}

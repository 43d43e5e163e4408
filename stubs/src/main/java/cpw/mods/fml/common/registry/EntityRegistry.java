// Plain stand-in of FML (cpw.mods.fml.common.registry.EntityRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.registry;

public class EntityRegistry
{
}

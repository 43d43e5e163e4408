// Plain stand-in of FML (cpw.mods.fml.client.registry.ClientRegistry) for running this mod; not the host's code.
package cpw.mods.fml.client.registry;

public class ClientRegistry
{
}

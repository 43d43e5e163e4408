// Plain stand-in of FML (cpw.mods.fml.common.registry.LanguageRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.registry;

public class LanguageRegistry
{
}

// Plain stand-in of FML (cpw.mods.fml.common.network.NetworkMod) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
}

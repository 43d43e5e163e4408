// Plain stand-in of FML (cpw.mods.fml.common.SidedProxy) for running this mod; not the host's code.
package cpw.mods.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SidedProxy
{
}

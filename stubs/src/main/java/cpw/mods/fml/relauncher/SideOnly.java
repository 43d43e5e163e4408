// Plain stand-in of FML (cpw.mods.fml.relauncher.SideOnly) for running this mod; not the host's code.
package cpw.mods.fml.relauncher;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SideOnly
{
	Side value();
}

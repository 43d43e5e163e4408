// Plain stand-in of Forge (net.minecraftforge.event.ForgeSubscribe) for running this mod; not the host's code.
package net.minecraftforge.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface ForgeSubscribe
{
}

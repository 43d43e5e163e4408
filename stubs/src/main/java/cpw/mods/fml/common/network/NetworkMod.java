// Plain stand-in of FML (cpw.mods.fml.common.network.NetworkMod) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod
{
	/** The custom payload channels the packetHandler receives. */
	String[] channels() default {};

	boolean clientSideRequired() default false;

	boolean serverSideRequired() default false;

	Class<? extends IPacketHandler> packetHandler();
}

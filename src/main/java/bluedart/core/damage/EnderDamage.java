/*
 * Damage source named "ender" that, for a player, returns one of two templates picked at random
 * with the player's name put in place of '#', and for any other entity returns an empty chat
 * component.
 */
package bluedart.core.damage;

import bluedart.proxy.Proxies;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;

public class EnderDamage extends DamageSource
{
	private static final String[] messages = new String[]{
			"# got too close to the darkness.",
			"# ended up on the wrong side of an Ender Pearl."
	};
	
	public EnderDamage() 
	{
		super("ender");
	}
	
	 /**
	  * Single shared instance created when the class initializes; the constructor stays public, so
	  * more can still be made.
	  */
	 public static final EnderDamage instance = new EnderDamage();

    @Override
    public ChatMessageComponent func_76360_b(EntityLivingBase entity)
    {
            if (entity instanceof EntityPlayer)
            {
                    EntityPlayer entityPlayer = (EntityPlayer) entity;
                    String message = messages[Proxies.common.rand.nextInt(messages.length)];

                    message = message.replaceAll("#", entityPlayer.field_71092_bJ);
                    return ChatMessageComponent.func_111066_d(message);
            }

            return new ChatMessageComponent();
    }

}

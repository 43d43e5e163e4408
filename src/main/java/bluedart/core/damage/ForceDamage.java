/*
 * Damage source named "force" whose func_76360_b gives a player one of two templates, chosen at
 * random, with every '#' replaced by the player's name; non-player entities get an empty chat
 * component.
 */
package bluedart.core.damage;

import bluedart.proxy.Proxies;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;

public class ForceDamage extends DamageSource
{
	private static final String[] messages = new String[]{
			"# was Forced to death.",
			"# probably shouldn't have drank that."
	};
	
	public ForceDamage() 
	{
		super("force");
	}
	
	 public static final ForceDamage instance = new ForceDamage();

    @Override
    public ChatMessageComponent func_76360_b(EntityLivingBase entity)
    {
            if (entity instanceof EntityPlayer)
            {
                    EntityPlayer entityPlayer = (EntityPlayer) entity;
                    // nextInt(2) returns 0 or 1, matching the two indices of messages.
                    String message = messages[Proxies.common.rand.nextInt(messages.length)];

                    message = message.replaceAll("#", entityPlayer.field_71092_bJ);
                    return ChatMessageComponent.func_111066_d(message);
            }

            // Non-players, including null, end up here, since instanceof is false for null.
            return new ChatMessageComponent();
    }

}

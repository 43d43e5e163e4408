/*
 * Damage source named "dartFall" that calls func_76348_h when built and answers true from
 * func_76363_c; its func_76360_b picks one of four templates at random and fills in a player's
 * name, returning an empty component for non-players.
 */
package bluedart.core.damage;

import bluedart.proxy.Proxies;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;

public class DartFallDamage extends DamageSource
{
	
	private static final String[] messages = new String[]{
			"# fell like a large, stupid brick.",
			"# isn't familiar with the Wing Meter.",
			"# failed to see the giant blue meter in the top left corner of the screen.",
			"# derped to death."
	};
	
	public DartFallDamage() 
	{
		super("dartFall");
		// Run inside the constructor, so the shared instance below carries this setting from the
		// moment it is built.
		this.func_76348_h();
	}
	
	public boolean func_76363_c() 
	{
		// Constant result; no field or argument is consulted.
		return true;
	}
	 public static final DartFallDamage instance = new DartFallDamage();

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

/*
 * Damage source named "holy" that maps a player to one of three templates drawn at random, putting
 * the name in place of '#', while other entities get an empty chat component.
 */
package bluedart.core.damage;

import bluedart.proxy.Proxies;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;

public class HolyDamage extends DamageSource
{
	/**
	 * The third template puts '#' at the end, so substitution has to work anywhere in the string,
	 * not only at the start.
	 */
	private static final String[] messages = new String[]{
			"# was overtaken by the light.",
			"# was cured to death.",
			"Undead + Cure = Dead, #"
	};
	
	public HolyDamage() 
	{
		super("holy");
	}
	
	 public static final HolyDamage instance = new HolyDamage();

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

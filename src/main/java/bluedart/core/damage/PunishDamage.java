/*
 * Damage source named "punish" that calls both func_76348_h and func_76359_i when built, and for a
 * player returns one of four templates picked at random with the name replacing '#'; others get an
 * empty chat component.
 */
package bluedart.core.damage;

import bluedart.proxy.Proxies;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;

public class PunishDamage extends DamageSource 
{
	
	private static final String[] messages = new String[]{ 
		"# has enemies in high places.", 
		"# is a noob.",
		"# seems to like tauning the gods.",
		"# was punished for his impish ways." 
	};

	public PunishDamage() 
	{
		super("punish");
		this.func_76348_h();
		this.func_76359_i();
	}

	/**
	 * Not final, so this shared instance can be reassigned after class initialization.
	 */
	public static PunishDamage instance = new PunishDamage();
	
	
	@Override
	public ChatMessageComponent func_76360_b(EntityLivingBase entity)
	{
		
		if (entity instanceof EntityPlayer)
		{
			EntityPlayer entityPlayer = (EntityPlayer)entity;
			
			String message = messages[Proxies.common.rand.nextInt(messages.length)];
			
			message = message.replaceAll("#", entityPlayer.field_71092_bJ);
			
			return ChatMessageComponent.func_111066_d(message);
			
		}
		
		return new ChatMessageComponent();
	}
}

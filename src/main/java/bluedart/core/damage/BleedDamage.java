/*
 * Damage source named "bleed" whose func_76360_b override gives a player a random line from a
 * fixed list, with the player's name in place of each '#'; any other entity gets an empty chat
 * component.
 */
package bluedart.core.damage;

import bluedart.proxy.Proxies;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;

public class BleedDamage extends DamageSource
{
	private static final String[] messages = new String[]{
			"# bled out from a puncture wound.",
			"# should really be more careful.",
			"Way to die a noble death, #",
			"# failed to receive medical attention in a timely fashion.",
			"# is a noob.",
			"# derped.",
			"# bled to death.",
			"# couldn't find any gauze",
			"# is practicing for their 'big break' on CSI."
	};
	
	public BleedDamage() 
	{
		super("bleed");
	}
	
	 public static final BleedDamage instance = new BleedDamage();

    @Override
    public ChatMessageComponent func_76360_b(EntityLivingBase entity)
    {
            if (entity instanceof EntityPlayer)
            {
                    EntityPlayer entityPlayer = (EntityPlayer) entity;
                    // With nine templates, nextInt(9) yields 0 to 8, so every line can be drawn
                    // and the index always stays in bounds.
                    String message = messages[Proxies.common.rand.nextInt(messages.length)];

                    // Every '#' is replaced wherever it sits, e.g. "Way to die a noble death, #"
                    // ends with the name.
                    message = message.replaceAll("#", entityPlayer.field_71092_bJ);
                    return ChatMessageComponent.func_111066_d(message);
            }

            return new ChatMessageComponent();
    }

}

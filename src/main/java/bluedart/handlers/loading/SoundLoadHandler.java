/*
 * On the client's sound-load event, registers a fixed list of sound names with the sound manager,
 * each as "dartcraft:" plus the name plus ".ogg".
 */
package bluedart.handlers.loading;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.event.ForgeSubscribe;

public class SoundLoadHandler
{
    @ForgeSubscribe
    @SideOnly(Side.CLIENT)
    public void onSound(final SoundLoadEvent event)
    {
        try
        {
            // Each base name maps to one resource path, e.g. "fly1" becomes "dartcraft:fly1.ogg",
            // so a new sound only needs its base name added here.
            final String[] sounds = { "fly1", "fly2", "fly3", "angryCow1", "angryCow2", "angryCow3", "tribble", "meterEmpty", "ignite", "punch", "brickBreak", "magic", "sparkle", "skate", "magnet", "beam", "secret", "critical", "bottle", "swipe", "nope", "socket", "cure", "shatter", "throw", "freeze", "burn", "ic2Generator", "ic2WaterMill", "ic2Compressor", "ic2Extractor", "paper", "fireKnock", "iceKnock", "magicRefill", "noArrow", "heart", "splat" };
            for (int i = 0; i < sounds.length; ++i)
            {
                event.manager.field_77379_b.func_77459_a("dartcraft:" + sounds[i] + ".ogg");
            }
        }
        catch (Exception ex)
        {
            // An exception ends the loop at the failing entry, so the names after it in the array
            // are not registered and the error is only printed.
            ex.printStackTrace();
        }
    }
}

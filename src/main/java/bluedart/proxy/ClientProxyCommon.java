/*
 * Client-side proxy that replaces the server defaults with answers from the running client. It
 * binds textures through the client's texture manager, compares names against the local player,
 * tests which side a world is on, and polls the keyboard and mouse directly. Each player or input
 * query catches any exception and answers false instead of throwing.
 */
package bluedart.proxy;

import bluedart.core.utils.DebugUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ClientProxyCommon extends ProxyCommon
{

	@Override
	public void bindDartTexture(String textureFile)
	{
		// A null name binds nothing; otherwise the path is resolved inside the dartcraft resource
		// domain.
		if (textureFile != null)
		{
			this.getClientInstance().func_110434_K().func_110577_a(new ResourceLocation("dartcraft", textureFile));
		}
	}

    @Override
	public boolean isClientName(String name)
	{
		try
		{
			// A null name or an absent local player throws here, and the catch logs it and returns
			// false.
			return name.equals(this.getClientInstance().field_71439_g.field_71092_bJ);
		} catch (Exception e)
		{
			DebugUtils.printError(e);
			return false;
		}
	}

	@Override
	public boolean isClientPlayer(EntityPlayer player)
	{
		try
		{
			if (!player.field_71092_bJ.equals(this.getClientInstance().field_71439_g.field_71092_bJ))
			{
				return false;
			}
			return true;
		} catch (Exception e)
		{
			DebugUtils.printError(e);
			return false;
		}
	}

	@Override
	public void bindTexture(String textureFile)
	{
		// Unlike bindDartTexture, the path is used as given, so it resolves in the default
		// resource domain.
		if (textureFile != null)
			this.getClientInstance().func_110434_K().func_110577_a(new ResourceLocation(textureFile));
	}

	@Override
	public boolean isSimulating(World world)
	{
		// True only for a non-null world that is not the client's remote copy, so client worlds
		// report false.
		return world != null && !world.field_72995_K;
	}

	@Override
	public boolean isShiftDown()
	{
		boolean isDown = false;
		try
		{
			isDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
		} catch (Exception e)
		{
		}
		return isDown;
	}

	public boolean isSpaceDown()
	{
		try
		{
			return Minecraft.func_71410_x().field_71439_g.field_71158_b.field_78901_c;
		}
		catch (Exception e)
		{
			return false;
		}
	}


    @Override
    public boolean isButtonDown(int button)
    {
        boolean isDown = false;
        try
        {
            isDown = Mouse.isButtonDown(button);
        } catch (Exception e)
        {
        }
        return isDown;
    }
}

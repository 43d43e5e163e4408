/*
 * Tracks the player's magic each client tick and draws it as a HUD bar during the TEXT overlay.
 * When zeldaHUD is set, it also draws its own heart row in place of the vanilla hearts. tickEnd
 * updates playerMagic, maxMagic and the fade timers. renderHUD reads the same fields to decide
 * whether to draw, how far the pulse has moved and what alpha to use. maxMagic stays -1 until
 * loginDelay times 20 ticks with a world have passed. After that it is refreshed every 20 ticks. A
 * full, unchanging meter fades out over MAX_FADE ticks.
 */
package bluedart.client.ticker;

import bluedart.core.Config;
import bluedart.core.Constants;
import bluedart.core.VersionChecker;
import bluedart.core.utils.DebugUtils;
import bluedart.core.utils.FXUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.integration.ArsMagicaIntegration;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.ForgeSubscribe;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class MagicMeter implements ITickHandler
{
	/**
	 * Static and -1 until the first read after login; resetCheck returns it to -1 so the wait
	 * starts over.
	 */
	public static int maxMagic;
	/**
	 * Counts tickEnd calls with a world present; reset to 0 after each maxMagic read.
	 */
	public static int magicCheck;
	public int fadeTime;
	/**
	 * Static, so it is shared by every instance even though it is accessed through this.
	 */
	public static boolean shouldDraw;

	/**
	 * Consecutive ticks with full, unchanged magic; reaching 15 starts the fade.
	 */
	private int prevTime;
	private int prevMagic;

	private boolean shouldFade;
	private boolean canFly;
	private boolean versionDisplayed;
	private int playerMagic;

	private long prevTickTime;
	private final int MAX_FADE = 15;

	/**
	 * Oscillates between 0.75 and 1 and tints the bar while freeMagic is present.
	 */
	private float pulse;
	private boolean pulseDir;

	public MagicMeter()
	{
		this.prevMagic = 0;
		this.prevTime = 0;
		this.fadeTime = 0;
		this.pulse = 0;

		this.shouldFade = false;
		this.shouldDraw = false;

		this.maxMagic = -1;
	}
	
	/**
	 * Forces tickEnd to wait loginDelay again and then refill playerMagic to the new maximum.
	 */
	public static void resetCheck()
	{
		maxMagic = -1;
		magicCheck = 0;
	}

	@ForgeSubscribe
	public void renderHUD(RenderGameOverlayEvent event)
	{
		if(!event.type.equals(RenderGameOverlayEvent.ElementType.TEXT))
			return;

		try
		{
			if(Config.hideMagic)
				return;

			Minecraft mc = Proxies.common.getClientInstance();
			EntityPlayer player = (EntityPlayer)Minecraft.func_71410_x().field_71451_h;			
			NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
			if(this.shouldDraw == false && (Config.zeldaHUD || dartTag.func_74764_b("freeMagic") && !player.field_71075_bZ.field_75098_d))
				this.shouldDraw = true;

			// The meter appears by itself once magic falls more than 150 below max, e.g. max 1000
			// shows at 849 but not at 850.
			if(!this.shouldDraw)
				this.shouldDraw = playerMagic < maxMagic-150;

			if(this.shouldDraw)
			{
				// Spending magic during a fade cancels it, so the bar stays fully visible.
				if(this.shouldFade && playerMagic < maxMagic)
					this.shouldFade = false;

				float minFade = 0.75F;
				// Each render moves pulse by 0.00125, or by 0.01 when freeMagic is at most 200, so
				// a low reserve makes the bar throb eight times faster.
				float change = (this.pulseDir ? 1 : -1) * ((float)(dartTag.func_74762_e("freeMagic") <= 200 ? 8 : 1) * 0.00125F);
				this.pulse += change;
				if(this.pulse >= 1 || this.pulse <= minFade)
					this.pulseDir = !this.pulseDir;

				if(this.pulse >= 1)
					this.pulse = 1;
				if(this.pulse < minFade)
					this.pulse = minFade;

				float alpha = 1;
				if(this.shouldFade)
				{
					if (this.fadeTime <= 0)
					{
						this.shouldDraw = false;
						this.shouldFade = false;
						return;
					}
					
					// fadeTime counts down from 15, so alpha goes from 1 to 0 over the fade.
					alpha = this.fadeTime / (float) MAX_FADE;
				}

				if(player == null)
					return;

				// Drawn only when both mc.field_71415_G and func_71382_s hold; the fade state
				// still advances otherwise.
				if(mc.field_71415_G && Minecraft.func_71382_s())
					drawMeter(mc, player, playerMagic, alpha);
			}
		} catch(Exception e)
		{
			DebugUtils.printError(e);
			return;
		}
	}
	
	/**
	 * Draws an optional heart row, then the magic bar with its fill scaled by playerMagic /
	 * maxMagic. The fill is drawn at depth 90 and the frame at depth 91.
	 */
	private void drawMeter(Minecraft mc, EntityPlayer player, int playerMagic, float alpha)
	{
		mc.field_71460_t.func_78478_c();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		int h = 0;
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		int locX = 5;
		int locY = 5;
		// Offsets keep the meter clear of Ars Magica and Thaumcraft HUD elements when those are
		// present.
		if(ArsMagicaIntegration.spellbook != null)
			locY += 10;
		if(ArsMagicaIntegration.isHoldingBook(player))
			locY += 5;
		if(ThaumCraftIntegration.isHoldingWand(player))
			locX += 50;
		int fillWidth = 0;
		double depth = 90;
		
		int health = (int)player.func_110143_aJ();
		int maxHealth = (int)player.func_110138_aP();
		// Health is capped at maxHealth so the heart loop never draws more than the heart
		// background holds.
		if(health > maxHealth)
			health = maxHealth;
		Proxies.common.bindDartTexture(Constants.MAGIC_PNG);
		if(Config.zeldaHUD)
		{
			FXUtils.drawTexturedQuad(locX+6, locY+3, 0, 27, 120, 10, depth);
			// The extra background row is 6 px per point above 20, e.g. maxHealth 30 gives 60 px.
			if(maxHealth > 20)
				FXUtils.drawTexturedQuad(locX+6, locY+15, 0, 27, 6*(maxHealth-20), 10, depth); 
			GL11.glColor4f(1.0f, 0.0f, 0.0f, 1.0f);
			if(player.func_70660_b(Potion.field_76428_l) != null)
				GL11.glColor4f(0.0f, 0.75f, 1.0f, 1.0f);
			else if(player.func_70660_b(Potion.field_82731_v) != null)
				GL11.glColor4f(0.25f, 0.25f, 0.25f, 1.0f);
			else if(player.func_70660_b(Potion.field_76436_u) != null)
				GL11.glColor4f(1.0f, 0.0f, 1.0f, 1.0f);
			int pos = 0;
			// Each point is half a heart: even i draws the left half, odd i draws the right half
			// and advances pos. At i 20 the row wraps 12 px down. Health 7 draws three full hearts
			// and a left half.
			for(int i = 0; i < health; i++)
			{
				if(i == 20)
				{
					locY += 12;
					pos = 0;
				}
				if(i%2==0)
					FXUtils.drawTexturedQuad(locX+7+(12*pos), locY+4, 1, 38, 5, 8, depth);
				if(i%2!=0)
				{
					FXUtils.drawTexturedQuad(locX+7+(12*pos)+5, locY+4, 6, 38, 5, 8, depth);
					pos++;
				}
			}
			locY+=16;
			locX+=4;
			// If the second heart background row exists but health never reached it, locY was not
			// advanced in the loop, so the meter moves down 12 here.
			if(maxHealth > 20 && health <= 20)
				locY+=12;
		}
		GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha);
		if (Config.oldMeter)
		{
			Proxies.common.bindDartTexture(Constants.WING_PNG);
			// Fill width is 170 px at full magic, e.g. 500 of 1000 gives 85.
			fillWidth = (int)(170 * (float)playerMagic / (float)maxMagic);
			FXUtils.drawTexturedQuad(locX+6, locY+7, 0, 28, fillWidth, 14, depth);
			FXUtils.drawTexturedQuad(locX, locY, 0, 0, 184, 28, depth+1);
		}
		else
		{
			NBTTagCompound dartTag = UpgradeHelper.getDartData(player);

			float red = 44/255.0f;
			float green = 165/255.0f;
			float blue = 103/255.0f;
			float trans = 1.0f;

			// With freeMagic the bar turns blue; green and opacity follow pulse, so opacity runs
			// from 0.95 to 1.2.
			if(dartTag.func_74764_b("freeMagic"))
			{
				red = 20/255.0f;
				green = (137/255.0f) * this.pulse;
				blue = 192/255.0f;
				trans = this.pulse + 0.2f;
			}

			GL11.glColor4f(red, green, blue, trans);

			// Fill width is 116 px at full magic, e.g. 500 of 1000 gives 58.
			fillWidth = (int)(116 * (float)playerMagic / (float)maxMagic);
			FXUtils.drawTexturedQuad(locX+4, locY+3, 4, 16, fillWidth, 10, depth);
			FXUtils.drawTexturedQuad(locX, locY, 0, 0, 124, 16, depth+1);
		}
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glDisable(GL11.GL_BLEND);
	}

	/**
	 * The renderHealth flag is cleared at both tick start and tick end while zeldaHUD is active.
	 */
	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
		if(Config.hideMagic)
			return;

		if(Config.zeldaHUD)
			GuiIngameForge.renderHealth = false;
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		if(!(Minecraft.func_71410_x().field_71439_g instanceof EntityPlayer))
			return;
		
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		
		if(player == null)
			return;
		
		if(Config.zeldaHUD)
		{
			if(!Config.hideMagic)
			{
				GuiIngameForge.renderHealth = false;
			}
		}
		
		this.playerMagic = MagicUtils.getPlayerMagic(player);

		if ((player != null) && (player.field_70170_p != null))
		{
			// The login countdown only advances while the player has a world.
			magicCheck++;
		}

 	    // First read after the delay also refills the player to max and writes it back through
 	    // MagicUtils.
 	    if ((this.maxMagic == -1) && (magicCheck >= Config.loginDelay * 20))
 	    {
 	      this.maxMagic = MagicUtils.getMaxPlayerMagic(player);
 	      this.playerMagic = this.maxMagic;
 	      MagicUtils.setPlayerMagic(player, this.playerMagic);
 	      magicCheck = 0;
 	    }

 	    if (this.maxMagic != -1)
 	    {
 	      // Every 20 ticks the maximum is reread and current magic is clamped to it.
 	      if (magicCheck >= 20)
 	      {
 	        this.maxMagic = MagicUtils.getMaxPlayerMagic(player);
 	        if (this.playerMagic > this.maxMagic)
 	        {
 	          this.playerMagic = this.maxMagic;
 	          MagicUtils.setPlayerMagic(player, this.playerMagic);
 	        }
 	        magicCheck = 0;
 	      }

 	      // Any change, a non-full meter, an active fade or zeldaHUD resets the idle count, so the
 	      // bar only fades when full and steady.
 	      if ((Config.zeldaHUD) || (shouldFade) || (prevMagic != playerMagic) || (playerMagic != maxMagic))
 	    	  this.prevTime = 0;
 	      else
 	    	  this.prevTime += 1;

 	      if ((!shouldFade) && (this.prevTime >= 15))
 	      {
 	        this.fadeTime = MAX_FADE;
 	        this.prevTime = 0;
 	        this.shouldFade = true;
 	      }

 	      // The fade ends here as well as in renderHUD, so the bar hides even when no frame is
 	      // rendered.
 	      if (this.shouldFade)
 	      {
 	        if (this.fadeTime > 0)
 	        {
 	          this.fadeTime -= 1;
 	        }
 	        else
 	        {
 	          this.shouldDraw = false;
 	          this.shouldFade = false;
 	        }
 	      }
 	      this.prevMagic = this.playerMagic;
 	    }

 	    // Checked only while no screen is open; versionDisplayed is set even when no message is
 	    // sent, so the check happens once per instance.
 	    if ((!this.versionDisplayed) && (VersionChecker.status == 1) && (Proxies.common.getClientInstance().field_71462_r == null))
 	    {
 	      if (VersionChecker.status == 1 && !"Beta 0.2.14".equals(VersionChecker.version)) {
 	        Proxies.common.sendChatToPlayer(player, "DartCraft " + VersionChecker.version + " is available: " + VersionChecker.location);
 	        Proxies.common.sendChatToPlayer(player, VersionChecker.message);
 	      }
 	      this.versionDisplayed = true;
 	    }
	}

	@ForgeSubscribe
	public void stopOverlay(RenderGameOverlayEvent event)
	{
		try
		{
			if(Config.hideMagic)
				return;

			if(Config.zeldaHUD)
				if (event.type.equals(RenderGameOverlayEvent.ElementType.HEALTH))
				{
					GuiIngameForge.renderHealth = false;
					// With zeldaHUD the vanilla hearts are cancelled, since drawMeter draws its
					// own.
					event.setCanceled(true);
				}
		}
		catch (Exception e)
		{
			DebugUtils.printError(e);
			return;
		}
	}

	@Override
	public EnumSet<TickType> ticks() 
	{
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel() 
	{
		return "magicMeter";
	}
}

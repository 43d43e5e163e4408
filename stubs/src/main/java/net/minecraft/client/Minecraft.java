// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.Minecraft) for running this mod; not the host's code.
package net.minecraft.client;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The client: one instance holding the player, the world, the open screen and the (drawing
 * nothing) font, textures, sounds and particles. There is no window and no game loop.
 */
public class Minecraft
{
	/** theMinecraft */
	private static Minecraft field_71432_P;

	/** displayWidth, displayHeight (pixels of the missing window) */
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	/** thePlayer */
	public EntityClientPlayerMP field_71439_g;
	/** theWorld */
	public World field_71441_e;
	/** renderViewEntity */
	public EntityLivingBase field_71451_h;
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** inGameHasFocus */
	public boolean field_71415_G;
	/** gameSettings */
	public GameSettings field_71474_y = new GameSettings();
	/** fontRenderer */
	public FontRenderer field_71466_p = new FontRenderer();
	/** sndManager */
	public SoundManager field_71416_A = new SoundManager();
	/** effectRenderer */
	public EffectRenderer field_71452_i = new EffectRenderer();
	/** entityRenderer */
	public EntityRenderer field_71460_t = new EntityRenderer();
	/** renderEngine */
	private TextureManager field_71446_o = new TextureManager();

	private Minecraft()
	{
	}

	/** getMinecraft */
	public static Minecraft func_71410_x()
	{
		if (field_71432_P == null)
		{
			field_71432_P = new Minecraft();
		}

		return field_71432_P;
	}

	/** isGuiEnabled */
	public static boolean func_71382_s()
	{
		return field_71432_P == null || !field_71432_P.field_71474_y.field_74319_N;
	}

	/** getTextureManager */
	public TextureManager func_110434_K()
	{
		return this.field_71446_o;
	}

	/**
	 * displayGuiScreen: closes the open screen and opens the given one (null for none), sized to
	 * the window at a GUI scale of 2.
	 */
	public void func_71373_a(GuiScreen screen)
	{
		if (this.field_71462_r != null)
		{
			this.field_71462_r.func_73874_b();
		}

		this.field_71462_r = screen;

		if (screen != null)
		{
			this.field_71415_G = false;
			screen.func_73872_a(this, this.field_71443_c / 2, this.field_71440_d / 2);
		}
		else
		{
			this.field_71415_G = true;
		}
	}
}

/*
 * Draws an upgrade core in inventory slots, with a small model of the creature named by the
 * stack's "entityName" tag drawn over it. renderItem first paints the core icon across the whole
 * 16×16 slot. It then builds the entity by name in the client world and sizes it from
 * field_70131_O and field_70130_N, with per-type overrides. The entity is drawn through the
 * RenderManager's renderer for it, except endermen, spiders and cave spiders, which leave only the
 * icon. The private scale method holds fixed transforms for four render types.
 */
package bluedart.client.renderer.item;

import bluedart.client.IconDirectory;
import bluedart.entity.EntityBottle;
import bluedart.entity.EntityColdPig;
import bluedart.proxy.Proxies;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderItemUpgradeCore implements IItemRenderer
{
	private static RenderItem renderer = new RenderItem();
	public static RenderItemUpgradeCore instance = new RenderItemUpgradeCore();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return item != null && item.func_77942_o() && item.func_77978_p().func_74764_b("entityName") && type == ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		float z = 0;
		EntityLivingBase entity = null;
		Icon icon = IconDirectory.cores[2];

		renderer.func_94149_a(0, 0, icon, 16, 16);

		if (item != null && item.func_77942_o() && item.func_77978_p().func_74764_b("entityName"))
		{
			NBTTagCompound comp = (NBTTagCompound) item.func_77978_p().func_74737_b();
			Entity temp = EntityList.func_75620_a(comp.func_74779_i("entityName"), Proxies.common.getClientInstance().field_71441_e);
			// Names that create a non-living entity, or none at all, leave entity null, so only
			// the icon is drawn.
			if (temp instanceof EntityLivingBase)
			{
				entity = (EntityLivingBase) temp;
			}

			// Binding to the client world and zeroing through func_70012_b are skipped when that
			// world is null, but the entity is still drawn.
			if (entity != null && Proxies.common.getClientInstance().field_71441_e != null)
			{
				entity.func_70029_a(Proxies.common.getClientInstance().field_71441_e);
				entity.func_70012_b(0, 0, 0, 0, 0);
			}
		}

		float value = 0;
		float angle = 0;
		float scale = 0;

		if (type == ItemRenderType.INVENTORY && (entity instanceof EntityEnderman || entity instanceof EntitySpider || entity instanceof EntityCaveSpider))
		{
			entity = null;
		}

		if (entity != null)
		{
			float coef = 1.0F;

			// For these three types, the height-based scale applies only when field_70131_O
			// exceeds 2.5 times field_70130_N.
			if (entity instanceof EntitySilverfish || entity instanceof EntityOcelot || entity instanceof EntityWolf)
			{
				coef = 2.5F;
			}

			// With field_70131_O 1.8 and field_70130_N 0.6, 1.8 > 0.6, so scale = 6 × 1.3 / 1.8 ≈
			// 4.33. For a wolf at 0.85 by 0.6, 0.85 < 1.5, so scale = 6 × 0.5 / 0.6 = 5.
			scale = 6 * (entity.field_70131_O > entity.field_70130_N * coef ? 1.3f / entity.field_70131_O : 0.5f / entity.field_70130_N);
			value = 8 + entity.field_70131_O;
			angle = 0;

			if (entity instanceof EntityPig || entity instanceof EntityColdPig)
			{
				// Pigs bypass the ratio test and always use 6.5 / field_70131_O.
				scale = 6.5f / entity.field_70131_O;
			}

			if (entity instanceof EntityBottle)
			{
				scale = 30;
				value += 1.5;
			}

			if (entity instanceof EntityAnimal)
			{
				// Age is read from the stack's own tag, and a negative value halves the scale.
				int age = item.func_77978_p().func_74762_e("Age");
				if (age < 0)
				{
					scale /= 2;
					value -= entity.field_70131_O * 0.5f;
				}
			}

			if (type == ItemRenderType.INVENTORY)
			{
				angle = 180;
			}

			// Centres the model horizontally at x 8 and lowers it to y 12, then scales it and, in
			// inventory, turns it 180° about the (1, 0, 3) axis.
			GL11.glTranslatef(8, 12, z);
			GL11.glScalef(scale, scale, scale);
			GL11.glRotatef(angle, 1, 0, 3);
			GL11.glColor4f(1, 1, 1, 1);
			// The renderer is looked up per entity, and a missing one skips the draw while keeping
			// the icon.
			Render render = RenderManager.field_78727_a.func_78713_a(entity);

			if (render != null && entity != null)
			{
				render.func_76986_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
			}
		}

		GL11.glColor4f(1, 1, 1, 1);
	}

	/**
	 * Applies only the translate, scale and rotate of the branch matching type.
	 * EQUIPPED_FIRST_PERSON and ENTITY apply no rotation, and other types change nothing.
	 */
	private void scale(ItemRenderType type)
	{
		float value = 0;
		float angle = 0;
		float scale = 0;

		if (type == ItemRenderType.INVENTORY)
		{
			value = 8;
			angle = 170;
			scale = 0.45F;
			GL11.glTranslatef(value, value, value);
			GL11.glScalef(scale, scale, scale);
			GL11.glRotatef(angle, 1, 0, 1);
		}

		if (type == ItemRenderType.EQUIPPED)
		{
			value = 0.5F;
			angle = -30;
			scale = 0.036F;
			GL11.glTranslatef(0.35f, 0.65f, -0.1f);
			GL11.glScalef(scale, scale, scale);
			GL11.glRotatef(angle, 1, 0, -1);
		}

		if (type == ItemRenderType.EQUIPPED_FIRST_PERSON)
		{
			value = 0.5F;
			angle = 180;
			scale = 0.025F;
			GL11.glTranslatef(value, value, -0.1f);
			GL11.glScalef(scale, scale, scale);
		}

		if (type == ItemRenderType.ENTITY)
		{
			value = 0.5F;
			angle = 180;
			scale = 0.035F;
			GL11.glScalef(scale, scale, scale);
		}
	}
}

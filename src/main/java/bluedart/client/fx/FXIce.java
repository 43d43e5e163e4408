/*
 * Defines a particle whose motion, field_70547_e count and fade are chosen by one of five type
 * constants passed to the second constructor. That constructor sets a fixed colour and size and
 * then a random spread per type. func_70071_h_ advances the particle on each update, and
 * func_70539_a draws it as one textured quad with additive blending. After drawing, func_70539_a
 * puts back the GL state and particle texture it changed.
 */
package bluedart.client.fx;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import java.awt.Color;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class FXIce extends EntityFX {

    /**
     * Values for the type argument of the second constructor; TYPE_FREEZE and TYPE_FREEZE_ENTITY
     * share one constructor branch and differ only in their starting field_82339_as and in the
     * fade applied by func_70071_h_.
     */
    public static final int TYPE_FALL = 0;
    public static final int TYPE_CHANGE = 1;
    public static final int TYPE_BREAK = 2;
    public static final int TYPE_FREEZE = 3;
    public static final int TYPE_FREEZE_ENTITY = 4;
    /**
     * Cell 21 of an 8 by 8 grid in PARTICLES_PNG: func_70539_a turns it into column 21 % 8 = 5 and
     * row 21 / 8 = 2, so U starts at 0.625 and V at 0.25.
     */
    private int iconIndex = 3 * 7;
    private int changeTime;
    private int type;
    private Color color;

    public FXIce(World world, double x, double y, double z, double vX,
	    double vY, double vZ) {
	super(world, x, y, z, vX, vY, vZ);

    }

    public FXIce(World world, double x, double y, double z, int type) {
	super(world, x, y, z);
	this.color = new Color(3574754);

	// particle red, green and blue
	this.field_70552_h = color.getRed() / 255F;
	this.field_70553_i = color.getGreen() / 255F;
	this.field_70551_j = color.getBlue() / 255F;

	func_70105_a(0.02F, 0.02F);

	changeTime = 0;
	// no clipping
	this.field_70145_X = true;

	this.type = type;
	float velModifier;
	switch (type) {
	case TYPE_FALL:
	    field_70179_y = 0;
	    field_70159_w = 0;
	    field_70181_x = -0.025;

	    // A random factor in [0.9, 1.1) scales the base count, so 85 gives 76 to 93 after the int
	    // cast; the other branches scale 10 or 20 the same way.
	    field_70547_e = (int) (85 * (world.field_73012_v.nextFloat() * 0.2 + 0.9F));
	    break;
	case TYPE_BREAK:
	    velModifier = 0.1F;
	    // (nextFloat() * 2 - 1) maps [0, 1) onto [-1, 1), so with 0.1 these two fields land in
	    // [-0.1, 0.1) while field_70181_x is fixed at 0.1.
	    field_70159_w = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70181_x = velModifier;
	    field_70179_y = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70547_e = (int) (10f * (world.field_73012_v.nextFloat() * 0.2 + 0.9F));
	    field_70545_g = 0.5F;
	    break;
	case TYPE_CHANGE:
	    velModifier = 0.25f;
	    field_70159_w = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70181_x = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70179_y = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70547_e = (int) (10 * (world.field_73012_v.nextFloat() * 0.2 + 0.9F));
	    break;
	case TYPE_FREEZE:
	case TYPE_FREEZE_ENTITY:
	    // entity freeze particles start half transparent
	    if (type == TYPE_FREEZE_ENTITY) this.field_82339_as = 0.5f;
	    velModifier = 0.01f;
	    field_70159_w = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70181_x = velModifier;
	    field_70179_y = (ProxyCommon.rand.nextFloat() * 2 - 1) * velModifier;
	    field_70547_e = (int) (20 * (world.field_73012_v.nextFloat() * 0.2 + 0.9F));
	    field_70545_g = 0;
	    // Doubling field_70544_f doubles the scale used in func_70539_a, so freeze quads are twice
	    // as wide as the other types.
	    field_70544_f *= 2;
	    break;
	}
    }

    @Override
    public void func_70071_h_() {
	super.func_70071_h_();

	this.field_70125_A += 0.01f;

	// Only TYPE_FREEZE changes here; with field_70547_e at 20, field_82339_as drops by 0.075 per
	// update once field_70546_d passes 10, while TYPE_FREEZE_ENTITY keeps its starting 0.5.
	switch (type) {
	case TYPE_FREEZE:
	    // fade out during the second half of the lifetime
	    if (field_70546_d > field_70547_e / 2) field_82339_as -= 0.075f;
	    break;

	}

    }

    @Override
    public void func_70539_a(Tessellator tessy, float partialTicks,
	    float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
	tessy.func_78381_a();
	GL11.glPushMatrix();

	// Depth writes off and blend factors SRC_ALPHA, ONE make overlapping particles add their
	// colour instead of hiding one another; both settings are undone after the quad is drawn so
	// later rendering gets depth writes back.
	GL11.glDepthMask(false);
	GL11.glEnable(GL11.GL_BLEND);

	GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
	Proxies.common.bindDartTexture(Constants.PARTICLES_PNG);
	GL11.glColor4f(1, 1, 1, 0.75f);

	float minU = iconIndex % 8 / 8.0f;
	// A width just under one eighth keeps the quad's texture inside its grid cell.
	float maxU = minU + 0.124875F;
	float minV = iconIndex / 8 / 8.0f;
	float maxV = minV + 0.124875F;
	// Each corner adds or subtracts both rotation vectors once times this value, so it is half the
	// quad's width along each vector.
	float scale = 0.1f * field_70544_f;

	// Interpolates between the previous and current stored coordinate by partialTicks and
	// subtracts a third offset on each axis; at partialTicks 0.5 this gives the midpoint.
	float posX = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
	float posY = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
	float posZ = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);

	tessy.func_78382_b();

	tessy.func_78380_c(240);
	tessy.func_78369_a(field_70552_h, field_70553_i, field_70551_j, field_82339_as);

	tessy.func_78374_a(posX - rotX * scale - rotXY * scale, posY - rotZ
		* scale, posZ - rotYZ * scale - rotXZ * scale, maxU, maxV);
	tessy.func_78374_a(posX - rotX * scale + rotXY * scale, posY + rotZ
		* scale, posZ - rotYZ * scale + rotXZ * scale, maxU, minV);
	tessy.func_78374_a(posX + rotX * scale + rotXY * scale, posY + rotZ
		* scale, posZ + rotYZ * scale + rotXZ * scale, minU, minV);
	tessy.func_78374_a(posX + rotX * scale - rotXY * scale, posY - rotZ
		* scale, posZ + rotYZ * scale - rotXZ * scale, minU, maxV);
	tessy.func_78381_a();
	GL11.glDisable(GL11.GL_BLEND);
	GL11.glDepthMask(true);

	GL11.glPopMatrix();
	// PARTICLES_PNG was bound above, so the standard particle sheet is bound again for whatever is
	// drawn after this particle.
	Proxies.common.bindTexture("textures/particle/particles.png");

	tessy.func_78382_b();
    }
}

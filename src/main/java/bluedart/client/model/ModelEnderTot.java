/*
 * Builds a short biped from seven box parts on a 64 by 32 texture, with head and body pivots
 * shifted down by 6, and poses it each frame. func_78088_a calls the superclass render, then
 * func_78087_a, then draws each part at the scale par7. func_78087_a lets the superclass compute
 * limb angles, halves and clamps them, and then applies the carry and attack poses read from the
 * two public flags. It finally copies the head's placement onto the headwear.
 */
package bluedart.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Small enderman-like biped model.
 */
public class ModelEnderTot extends ModelBiped {
    /**
     * Read only in func_78087_a, where true sets both arms' field_78795_f to -0.5 and tilts them
     * by plus or minus 0.05.
     */
    public boolean isCarrying;

    /**
     * Read only in func_78087_a, where true puts the head pivot at 1 instead of 6; the headwear
     * follows it.
     */
    public boolean isAttacking;

    public ModelEnderTot() {
	// Texture size 64 by 32 matches the func_78787_b call made on every part.
	field_78090_t = 64;
	field_78089_u = 32;

	/* Head */

	field_78116_c = new ModelRenderer(this, 0, 0);
	field_78116_c.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
	field_78116_c.func_78793_a(0F, 0 + 6, 0F);
	field_78116_c.func_78787_b(64, 32);
	field_78116_c.field_78809_i = true;
	setRotation(field_78116_c, 0F, 0F, 0F);

	/* Headwear */

	field_78114_d = new ModelRenderer(this, 0, 16);
	field_78114_d.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
	field_78114_d.func_78793_a(0F, 0 + 6, 0F);
	field_78114_d.func_78787_b(64, 32);
	field_78114_d.field_78809_i = true;
	setRotation(field_78114_d, 0F, 0F, 0F);

	/* Body */

	field_78115_e = new ModelRenderer(this, 32, 16);
	field_78115_e.func_78789_a(-4F, 0F, -2F, 8, 8, 4);
	field_78115_e.func_78793_a(0F, 0 + 6, 0F);
	field_78115_e.func_78787_b(64, 32);
	field_78115_e.field_78809_i = true;
	setRotation(field_78115_e, 0F, 0F, 0F);

	/* Right Arm */

	field_78112_f = new ModelRenderer(this, 56, 0);
	// Right-side parts are mirrored before their box is added, left-side parts are not, so both
	// sides use one texture region flipped.
	field_78112_f.field_78809_i = true;
	field_78112_f.func_78789_a(-1F, -2F, -1F, 2, 12, 2);
	// Arms pivot 5 units either side of the centre at height 9, which is 2 plus the 7-unit shift;
	// legs pivot 2 units either side at 14.
	field_78112_f.func_78793_a(-5F, 2F + 7, 0F);
	field_78112_f.func_78787_b(64, 32);
	field_78112_f.field_78809_i = true;
	setRotation(field_78112_f, 0F, 0F, 0F);

	/* Left Arm */

	field_78113_g = new ModelRenderer(this, 56, 0);
	field_78113_g.func_78789_a(-1F, -2F, -1F, 2, 12, 2);
	field_78113_g.func_78793_a(5F, 2F + 7, 0F);
	field_78113_g.func_78787_b(64, 32);
	field_78113_g.field_78809_i = true;
	setRotation(field_78113_g, 0F, 0F, 0F);
	field_78113_g.field_78809_i = false;

	/* Right Leg */

	field_78123_h = new ModelRenderer(this, 56, 0);
	field_78123_h.field_78809_i = true;
	field_78123_h.func_78789_a(-1F, -0.75F, -1F, 2, 10, 2);
	field_78123_h.func_78793_a(-2F, 14F, 0F);
	field_78123_h.func_78787_b(64, 32);
	field_78123_h.field_78809_i = true;
	setRotation(field_78123_h, 0F, 0F, 0F);

	/* Left Leg */

	field_78124_i = new ModelRenderer(this, 56, 0);
	field_78124_i.func_78789_a(-1F, -0.75F, -1F, 2, 10, 2);
	field_78124_i.func_78793_a(2F, 14F, 0F);
	field_78124_i.func_78787_b(64, 32);
	field_78124_i.field_78809_i = true;
	setRotation(field_78124_i, 0F, 0F, 0F);
	field_78124_i.field_78809_i = false;

    }

    @Override
    public void func_78088_a(Entity entity, float par2, float par3, float par4,
	    float par5, float par6, float par7) {
	super.func_78088_a(entity, par2, par3, par4, par5, par6, par7);

	// The pose is set here, after the superclass render and before the parts below are drawn, so
	// these parts use this model's halved and clamped angles.
	func_78087_a(par2, par3, par4, par5, par6, par7, entity);

	/* Render each part sequentially */

	field_78116_c.func_78785_a(par7);
	field_78114_d.func_78785_a(par7);
	field_78115_e.func_78785_a(par7);
	field_78112_f.func_78785_a(par7);
	field_78113_g.func_78785_a(par7);
	field_78123_h.func_78785_a(par7);
	field_78124_i.func_78785_a(par7);
    }

    /**
     * Sets all three rotation fields at once; the constructor passes zeros for every part.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
	model.field_78795_f = x;
	model.field_78796_g = y;
	model.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float par1, float par2, float par3,
	    float par4, float par5, float par6, Entity entity) {
	super.func_78087_a(par1, par2, par3, par4, par5, par6, entity);
	// Forces the head visible on every pose update.
	field_78116_c.field_78806_j = true;

	float yOffset = 6f;

	field_78115_e.field_78795_f = 0;
	field_78115_e.field_78797_d = yOffset;
	field_78115_e.field_78798_e = -0.0F;
	field_78123_h.field_78795_f -= 0.0F;
	field_78124_i.field_78795_f -= 0.0F;

	// Halving comes before clamping: an angle of 1.2 from the superclass becomes 0.6 and then 0.4,
	// while 0.3 becomes 0.15 and is kept.
	field_78112_f.field_78795_f *= .5;
	field_78113_g.field_78795_f *= .5;
	field_78123_h.field_78795_f *= .5;
	field_78124_i.field_78795_f *= .5;

	// limits the swing of arms and legs
	float swingLimit = 0.4f;

	if (field_78112_f.field_78795_f > swingLimit)
	    field_78112_f.field_78795_f = swingLimit;

	if (field_78113_g.field_78795_f > swingLimit)
	    field_78113_g.field_78795_f = swingLimit;

	if (field_78112_f.field_78795_f < -swingLimit)
	    field_78112_f.field_78795_f = -swingLimit;

	if (field_78113_g.field_78795_f < -swingLimit)
	    field_78113_g.field_78795_f = -swingLimit;

	if (field_78123_h.field_78795_f > swingLimit)
	    field_78123_h.field_78795_f = swingLimit;

	if (field_78124_i.field_78795_f > swingLimit)
	    field_78124_i.field_78795_f = swingLimit;

	if (field_78123_h.field_78795_f < -swingLimit)
	    field_78123_h.field_78795_f = -swingLimit;

	if (field_78124_i.field_78795_f < -swingLimit)
	    field_78124_i.field_78795_f = -swingLimit;

	// This runs after the clamp, so the carry angle of -0.5 goes beyond the 0.4 limit.
	if (isCarrying) {
	    field_78112_f.field_78795_f = -.5F;
	    field_78113_g.field_78795_f = -.5F;
	    field_78112_f.field_78808_h = 0.05F;
	    field_78113_g.field_78808_h = -0.05F;

	}

	field_78112_f.field_78798_e = 0f;
	field_78113_g.field_78798_e = 0f;
	field_78123_h.field_78798_e = 0f;
	field_78124_i.field_78798_e = 0f;
	// Legs pivot at 9 plus yOffset, that is 15, one unit below the 14 set in the constructor.
	field_78123_h.field_78797_d = 9f + yOffset;
	field_78124_i.field_78797_d = 9f + yOffset;
	field_78116_c.field_78798_e = -0.0F;
	field_78116_c.field_78797_d = 1f + yOffset;
	// The attack pose raises the head to y = 1, otherwise y = 6.
	if (isAttacking)
	    field_78116_c.field_78797_d = 1;
	else
	    field_78116_c.field_78797_d = 6f;

	// The copy must come after the head's final pivot is chosen; otherwise the headwear would not
	// follow the attack offset.
	field_78114_d.field_78800_c = field_78116_c.field_78800_c;
	field_78114_d.field_78797_d = field_78116_c.field_78797_d;
	field_78114_d.field_78798_e = field_78116_c.field_78798_e;
	field_78114_d.field_78795_f = field_78116_c.field_78795_f;
	field_78114_d.field_78796_g = field_78116_c.field_78796_g;
	field_78114_d.field_78808_h = field_78116_c.field_78808_h;
    }
}

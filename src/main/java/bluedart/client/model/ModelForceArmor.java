/*
 * Draws a hat from an OBJ model in place of biped parts. func_78088_a scales and shifts the
 * current GL matrix, applies a fixed tilt and then the entity's field_70125_A about the Z axis,
 * and renders the whole model.
 */
package bluedart.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class ModelForceArmor extends ModelBiped {

    /**
     * Every user shares one instance and one hat model, loaded when the class initialises.
     */
    public static ModelForceArmor instance = new ModelForceArmor();
    private static IModelCustom hat = AdvancedModelLoader.loadModel("/assets/dartcraft/models/hat.obj");

    @Override
    public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7) {
        float scale = 0.225f;

        float rotateFixX = 90f; //Fixed tilt of the hat model

        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(0.35f, 0.3f, 0.6f);
        GL11.glRotatef(rotateFixX, 1.0F, 5.0F, 0.0F);

        float rotateX = entity.field_70125_A; //Follow the entity's pitch

        GL11.glRotatef(rotateX, 0.0f, 0.0f, 1.0f);
        hat.renderAll();
    }
}

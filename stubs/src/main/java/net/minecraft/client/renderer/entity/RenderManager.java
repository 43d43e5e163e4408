// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.entity.RenderManager) for running this mod; not the host's code.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;

/** Finds the renderer of an entity class: the one registered for it or its nearest superclass. */
public class RenderManager
{
	/** instance */
	public static RenderManager field_78727_a = new RenderManager();

	/** entityRenderMap */
	public Map field_78729_o = new HashMap();

	private RenderManager()
	{
		this.field_78729_o.put(EntityItem.class, new RenderItem());
	}

	/** getEntityClassRenderObject */
	public Render func_78715_a(Class entityClass)
	{
		Class c = entityClass;

		while (c != null)
		{
			Render render = (Render) this.field_78729_o.get(c);

			if (render != null)
			{
				return render;
			}

			if (c == Entity.class)
			{
				break;
			}

			c = c.getSuperclass();
		}

		return null;
	}

	/** getEntityRenderObject */
	public Render func_78713_a(Entity entity)
	{
		return this.func_78715_a(entity.getClass());
	}
}

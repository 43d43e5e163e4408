// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFHydraNeck) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFHydraNeck extends EntityMob
{
	public EntityTFHydraNeck(World world)
	{
		super(world);
	}
}

/*
 * Server-side packet delivery and inventory sync helpers. Each one casts players to EntityPlayerMP
 * and writes to their network handler, so they apply to server players.
 */
package bluedart.proxy;

import bluedart.core.network.DartPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class ProxyNetwork
{
    public void initiateKeyUpdate(int key)
    {
    }

    public void sendPacketToAllInDimensionBut(DartPacket dartPacket, int dimID, EntityPlayer player, int x, int y, int z)
    {
        // A null packet or an unloaded dimension makes the call a silent no-op.
        if (dartPacket == null)
        {
            return;
        }

        // get world
        World world = DimensionManager.getWorld(dimID);
        if (world == null)
        {
            return;
        }

        // check players in dimension
        for (int j = 0; j < world.field_73010_i.size(); j++) {
            EntityPlayerMP entity = (EntityPlayerMP) world.field_73010_i.get(j);
            // Skips the excluded player by name and keeps only players within 50 blocks of x, y, z
            // on every axis, which is a cube rather than a sphere. For example, a player at x 160
            // with x set to 100 is 60 away and gets nothing.
            if (!entity.field_71092_bJ.equals(player.field_71092_bJ) && Math.abs(entity.field_70165_t - x) <= 50 && Math.abs(entity.field_70163_u - y) <= 50 && Math.abs(entity.field_70161_v - z) <= 50) {
                entity.field_71135_a.func_72567_b(dartPacket.getPacket());
            }
        }
    }

    public void sendToPlayer(DartPacket packet, EntityPlayer player)
    {
        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        playerMP.field_71135_a.func_72567_b(packet.getPacket());
    }

    public void sendToServer(DartPacket dartPacket)
    {
    }

    public void inventoryChangeNotify(EntityPlayer player)
    {
        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
    }
}

/*
 * Sets up the pipe item with the key forcePipe and TabDart.instance; func_77628_j then gives every
 * stack the fixed name Force Transport Pipe.
 */
package bluedart.transport;

import bluedart.client.TabDart;

import buildcraft.transport.ItemPipe;

import net.minecraft.item.ItemStack;

public class ItemForcePipe extends ItemPipe {

    public ItemForcePipe(int id) {
        super(id);
        this.func_77655_b("forcePipe");
        this.func_77637_a(TabDart.instance);
    }

    @Override
    public String func_77628_j(ItemStack stack) {
        return "Force Transport Pipe";
    }

}

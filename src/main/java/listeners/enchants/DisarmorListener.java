/*
 * Strips one random armor piece off a player who is hit by another player whose main-hand item
 * carries the DISARMOR custom enchantment. The trigger chance is the enchantment's base chance
 * times its level. The handler gathers the victim's four armor slots and picks a filled one at
 * random. It then moves that piece into the victim's inventory, or drops a copy at the victim's
 * feet with particles when slots 0 to 34 are all taken. Either way the armor slot is cleared to
 * air and a shield-break sound plays.
 */
package listeners.enchants;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class DisarmorListener implements Listener
{

    /**
     * Shared enchantment constant whose base chance is read on each hit and multiplied by the
     * weapon's level.
     */
    CustomEnchantment disarmor = CustomEnchantment.DISARMOR;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event)
    {
        // Cancelled hits are ignored, so damage that never landed cannot disarm.
        if (event.isCancelled())
            return;

        if (event.getDamager() instanceof Player)
        {
            ItemStack item = ((Player) event.getDamager()).getInventory().getItemInMainHand();

            if (EnchantmentChecks.hasEnchantment(item, disarmor))
            {
                disarmor.getChance();
                int level = EnchantmentChecks.getEnchantmentLevel(item, disarmor);

                // chance scales with the enchant level
                if (EnchantmentChecks.chance(disarmor.getChance() * level) && event.getEntity() instanceof Player)
                {
                    //Check if item slot is not empty
                    ArrayList<ItemStack> armorSet = new ArrayList<ItemStack>();
                    // The order matters: boots, leggings, chestplate and helmet map to positions 1
                    // to 4, which the slot calculation offsets to inventory slots 36 to 39.
                    armorSet.add(((Player) event.getEntity()).getInventory().getBoots());
                    armorSet.add(((Player) event.getEntity()).getInventory().getLeggings());
                    armorSet.add(((Player) event.getEntity()).getInventory().getChestplate());
                    armorSet.add(((Player) event.getEntity()).getInventory().getHelmet());

                    int i = 1;
                    ArrayList<Integer> placement = new ArrayList<Integer>();
                    for (ItemStack itemStack : armorSet){
                        if (itemStack != null){
                            // Only occupied slots are recorded; for example, wearing just boots
                            // and a helmet gives placement [1, 4].
                            placement.add(i);
                        }
                        i++;
                    }
                    // With no armor worn there is nothing to remove, so the hit has no further
                    // effect.
                    if (placement.size() == 0){
                        return;
                    }

                    // selects a random armor slot
                    int armorSelect = ThreadLocalRandom.current().nextInt(0, placement.size());
                    // Example: placement [1, 4] with armorSelect 1 gives 35 + 4 = 39, the helmet
                    // slot.
                    int armorSlot = 35 + placement.get(armorSelect);
                    //check for empty inv and drops if there is no room
                    boolean full = true;
                    int slot = 1;
                    // Scans storage slots 0 to 34 for the first null entry; full stays true only
                    // if every one of them holds an item.
                    for (int boi = 0; boi < 35; boi++){
                        if (((Player) event.getEntity()).getInventory().getItem(boi) != null){
                            full = true;
                            slot++;
                            continue;

                        }
                        if (((Player) event.getEntity()).getInventory().getItem(boi) == null){
                            full = false;
                            break;
                        }
                    }
                    event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.ITEM_SHIELD_BREAK, 1.0f, 1.0f);
                    // The piece is added to the inventory first, then its armor slot is
                    // overwritten with air so the player does not keep it twice.
                    if (full == false){
                        ((Player) event.getEntity()).getInventory().addItem(((Player) event.getEntity()).getInventory().getItem(armorSlot));
                        ((Player) event.getEntity()).getInventory().setItem(armorSlot, new ItemStack(Material.AIR));
                        return;
                    } else if (full == true){
                        // A clone is dropped because the slot is replaced with air right after,
                        // leaving the dropped copy as the only one.
                        event.getEntity().getWorld().dropItem(event.getEntity().getLocation(),((Player) event.getEntity()).getInventory().getItem(armorSlot).clone());
                        event.getEntity().getWorld().spawnParticle(Particle.SNOW_SHOVEL, event.getEntity().getLocation(),5);
                        ((Player) event.getEntity()).getInventory().setItem(armorSlot, new ItemStack(Material.AIR));
                        return;
                    } else {
                        return;
                    }
                }
            }
        }
    }
    private int randomInt(int max)
    {
        return (int) (Math.random() * max);
    }
}

// Stand-in for an economy plug-in behind Vault: balances kept in memory; a withdrawal beyond the balance fails.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
    private final Map<UUID, Double> balances = new HashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    private void setBalance(OfflinePlayer player, double amount) {
        balances.put(player.getUniqueId(), amount);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) return new EconomyResponse();
        setBalance(player, getBalance(player) + amount);
        return new EconomyResponse();
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        // A refused withdrawal returns the same empty response as a successful one; Vault's own
        // response reports which it was.
        if (amount < 0 || amount > getBalance(player)) return new EconomyResponse();
        setBalance(player, getBalance(player) - amount);
        return new EconomyResponse();
    }
}

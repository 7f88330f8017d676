// Stand-in for an Essentials kit: console commands from the config's kits.<name>, with a delay in seconds.
package com.earth2me.essentials;

public class Kit {
    private final String name;
    private final Essentials ess;

    public Kit(String name, Essentials ess) throws Exception {
        this.name = name.toLowerCase();
        this.ess = ess;
        if (!ess.config.contains("kits." + this.name)) throw new Exception("Kit " + name + " does not exist.");
    }

    /** 0 when ready, -1 when it can never be received again, else the epoch millis of the next use. */
    public long getNextUse(User user) {
        Long last = user.kitTimes.get(name);
        long delay = ess.config.getLong("kits." + name + ".delay");
        if (last == null) return 0;
        if (delay < 0) return -1;
        long next = last + delay * 1000;
        return next <= System.currentTimeMillis() ? 0 : next;
    }

    /** Runs the commands as the console and starts the cooldown. */
    void give(User user) {
        for (String command : ess.config.getStringList("kits." + name + ".commands")) {
            ess.getServer().dispatchCommand(ess.getServer().getConsoleSender(), command.replace("{USERNAME}", user.player.getName()));
        }
        user.kitTimes.put(name, System.currentTimeMillis());
    }
}

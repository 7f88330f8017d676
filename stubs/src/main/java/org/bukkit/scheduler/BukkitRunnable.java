// Stand-in for Bukkit's BukkitRunnable: a Runnable that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Only runTaskTimer and cancel exist here; Bukkit's class also has runTask, runTaskLater,
 * isCancelled and getTaskId.
 */
public abstract class BukkitRunnable implements Runnable {
    BukkitTask task;

    private void check() {
        if (task != null) throw new IllegalStateException("Already scheduled as " + task.getTaskId());
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        check();
        return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public synchronized void cancel() {
        if (task == null) throw new IllegalStateException("Not scheduled yet");
        task.cancel();
    }
}

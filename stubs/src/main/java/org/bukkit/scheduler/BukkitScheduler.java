// Stand-in for Bukkit's BukkitScheduler: tasks run on the server's ticks (CraftServer.tick), in the order they were scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    private final class Task implements BukkitTask {
        final int id = ++lastId;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(Plugin owner, Runnable runnable, long delay, long period) {
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            nextRun = currentTick + Math.max(1, delay);
        }

        public int getTaskId() { return id; }

        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }

    private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null || !plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register task while disabled");
        Task t = new Task(plugin, task, delay, period);
        tasks.add(t);
        if (task instanceof BukkitRunnable) ((BukkitRunnable) task).task = t;
        return t;
    }

    /** Runs on the next tick. */
    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 1, -1); }

    /** Runs after {@code delay} ticks (0 and 1 both mean the next tick). */
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, -1); }

    /** Runs after {@code delay} ticks, then every {@code period} ticks (at least 1) until cancelled. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    public void cancelTasks(Plugin plugin) {
        for (Task t : new ArrayList<>(tasks)) if (t.owner == plugin) t.cancel();
    }

    /** Stand-in only: advances one tick and runs the tasks that are due. */
    public void tick() {
        currentTick++;
        for (Task t : new ArrayList<>(tasks)) {
            if (t.cancelled || t.nextRun > currentTick) continue;
            if (t.period > 0) t.nextRun += t.period;
            else tasks.remove(t);
            try {
                t.runnable.run();
            } catch (Throwable e) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + t.id + " for " + t.owner.getName() + " generated an exception", e);
            }
        }
    }
}

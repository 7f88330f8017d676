/*
 * Checks that Bootstrap.init logs nothing and that Bootstrap.run logs one SEVERE record for a
 * failing task yet still runs the task after it.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import nbt.NbtException;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class BootstrapTest {
    @Test
    void runsSelfTestsAndLogsFailures() {
        // The server is saved and cleared so the test runs without one, and the finally block
        // restores it for the tests that follow.
        Server saved = Bukkit.getServer();
        Bukkit.setServer(null);
        List<Level> levels = new ArrayList<>();
        // The handler keeps only record levels, so the assertions can compare them as a list.
        Handler handler = new Handler() {
            public void publish(LogRecord r) { levels.add(r.getLevel()); }
            public void flush() {}
            public void close() {}
        };
        Logger logger = Bukkit.getLogger();
        logger.addHandler(handler);
        boolean[] ran = {false};
        try {
            Bootstrap.init();
            assertEquals(List.of(), levels);
            // The first task throws and the second must still run, so run is expected to catch
            // failures task by task.
            Bootstrap.run(() -> {
                throw new NbtException("failed");
            }, () -> ran[0] = true);
            assertEquals(List.of(Level.SEVERE), levels);
            assertTrue(ran[0]);
        } finally {
            logger.removeHandler(handler);
            Bukkit.setServer(saved);
        }
    }
}

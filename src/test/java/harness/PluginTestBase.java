package harness;

import static java.nio.charset.StandardCharsets.UTF_8;

import host.Console;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * The stand-in server in a temporary folder with Essentials, Vault and RPGLevels; start() loads the
 * plug-in from target/classes through its plugin.yml. Actions are console lines (see host.Console).
 */
public abstract class PluginTestBase {
    @TempDir
    protected Path root;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    protected final PrintStream out = new PrintStream(bytes, true, UTF_8);
    private Console console;

    /** Writes a file into the plug-in's data folder (plugins/Enchantments); call it before start(). */
    protected void dataFile(String name, String text) throws IOException {
        Path file = root.resolve("plugins/Enchantments/" + name);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** The console, its server started (without the plug-in) on first use. */
    protected Console console() {
        if (console == null) console = new Console(root.toFile(), out);
        return console;
    }

    /** Loads the plug-in; returns what the console showed since the server started. */
    protected String start() {
        console().load(new File("target/classes"));
        return output();
    }

    /** Runs console actions ("join Steve", "Steve /kit", "click Steve 20", "tick" ...); returns what they showed. */
    protected String run(String... actions) {
        for (String action : actions) console().exec(action);
        return output();
    }

    protected Player player(String name) {
        return console().player(name);
    }

    /** The inventory the player has open. */
    protected Inventory top(String name) {
        return player(name).getOpenInventory().getTopInventory();
    }

    protected String output() {
        String text = bytes.toString(UTF_8);
        bytes.reset();
        return text;
    }

    @AfterEach
    void stop() {
        if (console != null) console.exec("stop");
    }
}

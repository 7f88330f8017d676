/*
 * Loads a CSV resource once into a map from each row's first character to a player-head item built
 * from its second column. The fixed symbol chooses the default item, and lookups of unmapped
 * characters return null.
 */
package app.font;

import app.font.base.ItemFont;
import app.nbt.CsvReader;
import app.nbt.PlayerHeads;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.inventory.ItemStack;

public class CsvFont extends ItemFont {
    private final Map<Character, ItemStack> items;
    private final char symbol;

    public CsvFont(char symbol, String resourcePath) {
        this.symbol = symbol;

        // Duplicate first characters make toMap throw IllegalStateException; try-with-resources
        // closes the stream afterward.
        try (InputStream inputStream = getClass().getResourceAsStream(resourcePath);) {
            // each row: first column holds the character, second the encoded item
            this.items = CsvReader.readCsv(inputStream)
                    .stream()
                    .collect(
                            Collectors.toMap(
                                    row -> row[0].charAt(0),
                                    row -> PlayerHeads.createHead(row[1])));
        } catch (IOException e) {
            // The IOException is rewrapped unchecked, so the constructor needs no throws clause.
            throw new RuntimeException("Error loading CSV-based font: " + resourcePath, e);
        }
    }

    @Override
    public ItemStack getItem() {
        return items.get(symbol);
    }

    @Override
    public ItemStack getItem(char character) {
        return items.get(character);
    }
}

package app.lib.pane;

import app.lib.TradeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A rectangle of a nine-column menu: column x, row y, length columns wide, height rows high.
 */
public abstract class Pane {

    protected final int x, y, length, height;

    protected Pane(int x, int y, int length, int height) {
        this.x = x;
        this.y = y;
        this.length = length;
        this.height = height;
    }

    /**
     * The items this pane shows, by menu slot.
     */
    public abstract Map<Integer, TradeItem> getShown();

    /**
     * Lays the items out row by row from the pane's top left; those past its last cell are left out.
     */
    protected Map<Integer, TradeItem> layout(List<TradeItem> items) {
        Map<Integer, TradeItem> shown = new HashMap<>();
        for (int i = 0; i < items.size() && i < length * height; i++) {
            shown.put(slot(i % length, i / length), items.get(i));
        }
        return shown;
    }

    protected int slot(int column, int row) {
        return (y + row) * 9 + x + column;
    }
}

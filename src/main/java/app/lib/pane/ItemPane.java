package app.lib.pane;

import app.lib.TradeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A pane showing a list of items in order. While locked, add and remove do nothing.
 */
public class ItemPane extends Pane {

    private List<TradeItem> items = new ArrayList<>();
    private int menuSlots = Integer.MAX_VALUE;
    private boolean locked;

    public ItemPane(int x, int y, int length, int height) {
        super(x, y, length, height);
    }

    /**
     * Fits the pane to a menu of this many slots: cells beyond it show nothing.
     */
    public void fill(int menuSlots) {
        this.menuSlots = menuSlots;
    }

    public void add(TradeItem item) {
        if (!locked) items.add(item);
    }

    public void remove(TradeItem item) {
        if (!locked) items.remove(item);
    }

    /**
     * The live list, so changes to it show at the menu's next refresh.
     */
    public List<TradeItem> getItems() {
        return items;
    }

    public void setItems(List<TradeItem> items) {
        this.items = items;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public Map<Integer, TradeItem> getShown() {
        Map<Integer, TradeItem> shown = layout(items);
        shown.keySet().removeIf(slot -> slot >= menuSlots);
        return shown;
    }
}

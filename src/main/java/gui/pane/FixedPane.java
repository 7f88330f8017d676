package gui.pane;

import app.lib.TradeItem;
import app.lib.pane.Pane;

import java.util.HashMap;
import java.util.Map;

/**
 * A pane whose items sit at the cells they are given.
 */
public class FixedPane extends Pane {

    private final Map<Integer, TradeItem> items = new HashMap<>();

    public FixedPane(int x, int y, int length, int height) {
        super(x, y, length, height);
    }

    public void addItem(TradeItem item, int column, int row) {
        items.put(slot(column, row), item);
    }

    @Override
    public Map<Integer, TradeItem> getShown() {
        return items;
    }
}

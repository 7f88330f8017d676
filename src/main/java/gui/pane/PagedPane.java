package gui.pane;

import app.lib.TradeItem;
import app.lib.pane.Pane;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A pane showing one page of its items at a time, length * height items a page.
 */
public class PagedPane extends Pane {

    private List<TradeItem> items = new ArrayList<>();
    private int page;

    public PagedPane(int x, int y, int length, int height) {
        super(x, y, length, height);
    }

    public void populateWithItems(List<TradeItem> items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a page that doesn't exist; one page always does.
     */
    public void setPage(int page) {
        int pages = Math.max(1, (items.size() + pageSize() - 1) / pageSize());
        if (page < 0 || page >= pages) throw new ArrayIndexOutOfBoundsException(page);
        this.page = page;
    }

    @Override
    public Map<Integer, TradeItem> getShown() {
        int from = Math.min(items.size(), page * pageSize());
        return layout(items.subList(from, items.size()));
    }

    private int pageSize() {
        return length * height;
    }
}

package app.game;

/**
 * One kind of row in an ItemHost: its layout, which items it takes, and how it fills a row.
 */
public interface ItemBinder {
    int getLayoutId();

    boolean matchesCell(Object item, int position);

    void bindItem(CellViewHolder holder, Object item, int position);
}

/*
 * Click callback receiving the pressed ItemView and its item position.
 */
package app.game;

public interface ItemPressListener {
    void onItemClick(ItemView view, int postion);
}

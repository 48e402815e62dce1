/*
 * Callback that BindingAdapter rows use to report a click, given the row's bound position.
 */
package app.adapter;

public interface OnItemClickListener2 {
    void onItemClick(int position);
}

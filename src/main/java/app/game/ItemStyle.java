/*
 * Plain holder for an item's width and height, start and end drawables, icon gravity and context.
 * Width and height both default to -2.
 */
package app.game;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ItemStyle {
    // 宽
    public int width = -2;
    // 高
    public int height = -2;
    // 图像显示
    public Drawable startDrawable;
    public Drawable endDrawable;

    // 图标位置
    public int gravity;

    public Context context;
    public ItemStyle(Context context) {
        this.context = context;
    }
}

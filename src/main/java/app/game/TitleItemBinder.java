/*
 * Binds title rows, the cells whose celltype is 1, in a list built from JSON objects. bindItem
 * sizes the row, shows or hides the colored mark, the URL-decoded title and the button from the
 * title, btntext and btnclick fields, and wires the button to a throttled
 * TitleButtonClickListener. Views are reused across rows, which is why the else branches clear
 * text and listeners instead of leaving them as they were.
 */
package app.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.tendcloud.dot.DotOnclickListener;

import java.net.URLDecoder;

import org.json.JSONObject;

import common.util.ErrorLogger;
import common.util.AppUtils;

public class TitleItemBinder implements ItemBinder {
    /**
     * Color for the title mark's GradientDrawable background; 0 keeps the layout's own color.
     */
    public int backgroundColor;
    public ClickThrottle clickFilter = new ClickThrottle();

    @Override
    public int getLayoutId() {
        return R.layout.item_index_title;
    }

    @Override
    public boolean matchesCell(Object data, int position) {
        JSONObject json = (JSONObject) data;
        // A missing celltype reads as -1, so such a cell is not treated as a title.
        return AppUtils.getInt(json, "celltype", -1) == 1;
    }

    @Override
    public void bindItem(CellViewHolder holder, Object data, final int position) {
        JSONObject json = (JSONObject) data;
        /*
         * 提取视图与数据
         */
        final Context context = holder.context;
        String name = AppUtils.getString(json, "title", "");
        String buttonText = AppUtils.getString(json, "btntext", "");
        final JSONObject btnClickMethod = AppUtils.getJsonObject(json, "btnclick");

        View colorView = holder.getView(R.id.iv_title_icon);

        TextView nameView = (TextView) holder.getView(R.id.tv_title);
        LinearLayout buttonLayout = (LinearLayout) holder.getView(R.id.ll_btn);
        TextView button = (TextView) holder.getView(R.id.tv_btn);

        LinearLayout itemLL = (LinearLayout) holder.getView(R.id.ll_item);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemLL.getLayoutParams();

        /*
         * 绑定视图与数据
         */
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(buttonText)) {
            params.height = AppUtils.dp2px(context, 28);
            nameView.setVisibility(View.GONE);
            colorView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else {
            params.height = AppUtils.dp2px(context, 58);
            if (!TextUtils.isEmpty(name)) {
                nameView.setVisibility(View.VISIBLE);
                colorView.setVisibility(View.VISIBLE);
                // 设置色值
                if (backgroundColor != 0) {
                    try {
                        Drawable drawable = colorView.getBackground();
                        if (drawable != null && drawable instanceof GradientDrawable) {
                            ((GradientDrawable) colorView.getBackground()).setColor(backgroundColor);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.logError(e, new StringBuilder().append("\u989c\u8272\u8bbe\u7f6e\u5f02\u5e38  e: "));
                    }
                }
                // The title is URL-decoded, so a '+' in the data shows as a space.
                nameView.setText(URLDecoder.decode(name));
            } else {
                nameView.setText("");
                nameView.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(buttonText)) {
                buttonLayout.setVisibility(View.VISIBLE);
                button.setText(URLDecoder.decode(buttonText));
            } else {
                buttonLayout.setVisibility(View.GONE);
                button.setText("");
            }

            // Without btnclick the listener is cleared and the button made unclickable, so a
            // reused row cannot keep an earlier row's action.
            if (btnClickMethod != null) {
                buttonLayout.setClickable(true);
                buttonLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new TitleButtonClickListener(this, context, btnClickMethod)));
            } else {
                buttonLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                buttonLayout.setClickable(false);
            }
        }
    }
}

/*
 * Provides a title bar built on RelativeLayout. The constructor reads icons, texts, colors and
 * sizes from styled attributes. onFinishInflate inflates view_title into this layout, binds the
 * child views and applies those values. Clicks on the left icon, right icon and right text all
 * reach onClick. onClick forwards them to the ClickListener when one is set; otherwise a left-icon
 * click finishes the host activity. The title and right-text setters do nothing while their views
 * are still null, so they only take effect after onFinishInflate.
 */
package cn.syvavan.kuwanapp.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syvavan.kuwanapp.R;

import com.tendcloud.dot.DotOnclickListener;

import app.kuwan.main.Styleable;

/**
 * desc   : 自定义标题栏
 */

public final class TitleView extends RelativeLayout implements View.OnClickListener {

    public final int leftIconRes;
    public final int rightIconRes;
    public final CharSequence titleText;
    public float titleSize;
    public int titleColor;
    public final CharSequence rightText;
    public float rightTextSize;
    public int rightTextColor;
    public ClickListener listener;
    public TextView titleView;
    public TextView rightTextView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Defaults are assigned first so the attribute reads below fall back to 16 and 14 for
        // sizes and #333333 and #000000 for colors.
        titleSize = 16f;
        rightTextSize = 14f;
        titleColor = Color.parseColor("#333333");
        rightTextColor = Color.parseColor("#000000");

        TypedArray titleViewAttr = context != null ? context.obtainStyledAttributes(attrs, Styleable.TitleView) : null;
        // Attribute indices are 1 left icon, 2 right icon, 3 right text, 4 right text color, 5
        // right text size, 6 title color, 7 title and 8 title size. A missing text becomes "".
        leftIconRes = titleViewAttr.getResourceId(1, 0);
        rightIconRes = titleViewAttr.getResourceId(2, 0);
        CharSequence title = titleViewAttr.getText(7);
        titleText = title == null ? "" : title;
        titleColor = titleViewAttr.getColor(6, titleColor);
        // The size is read as a raw float and later passed to setTextSize, which treats it as sp.
        titleSize = titleViewAttr.getFloat(8, titleSize);
        CharSequence right = titleViewAttr.getText(3);
        rightText = right == null ? "" : right;
        rightTextColor = titleViewAttr.getColor(4, rightTextColor);
        rightTextSize = titleViewAttr.getFloat(5, rightTextSize);
        titleViewAttr.recycle();
    }

    /**
     * Before onFinishInflate titleView is null, and the call is dropped without effect.
     */
    public final void setTitle(int strRes) {
        if (titleView != null) {
            titleView.setText(strRes);
        }
    }

    public final void setTitle(String title) {
        if (title == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }

    }

    public final void setTitleColor(String titleColor) {
        if (titleColor == null) {
            return;
        }
        if (titleView != null) {
            titleView.setTextColor(Color.parseColor(titleColor));
        }

    }

    /**
     * Expects a string that Color.parseColor accepts, such as "#RRGGBB", and an fl_root ViewGroup
     * in the inflated layout.
     */
    public final void setTitleBackground(String bg) {
        if (bg == null) {
            return;
        }
        View root = this.findViewById(R.id.fl_root);
        ViewGroup rootGroup = (ViewGroup) root;
        rootGroup.setBackgroundColor(Color.parseColor(bg));
    }

    /**
     * Makes the right text visible before setting it, because onFinishInflate hides it when the
     * right text attribute was empty.
     */
    public final void setRightText(String content) {
        if (rightTextView == null || rightTextView.getVisibility() != View.VISIBLE) {
            if (rightTextView != null) {
                rightTextView.setVisibility(View.VISIBLE);
            }
        }

        if (rightTextView != null) {
            rightTextView.setText(content);
        }
    }

    public final String getRightText() {
        // Before inflation rightTextView is null, and String.valueOf then returns the text "null".
        String text = String.valueOf(rightTextView != null ? rightTextView.getText() : null);
        return text;
    }

    public final void setTitleListner(TitleView.ClickListener listener) {
        this.listener = listener;
    }

    public final TitleView.ClickListener getTitleListner() {
        return listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            // Without a listener the left icon closes the hosting activity
            Integer id = v != null ? v.getId() : null;
            // A null view gives a null id, so nothing happens for it.
            if (id != null && id == R.id.iv_left_icon) {
                Context context = this.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    // finishAfterTransition plays any exit transition set on the activity before
                    // finishing.
                    activity.finishAfterTransition();
                }
            }
            return;
        }

        TitleView.ClickListener ls = listener;
        // With a listener set, the left icon calls onLeftClick, while both the right icon and the
        // right text call onRightClick. Other ids are ignored.
        int id = v.getId();
        if (id != R.id.iv_left_icon) {
            if (id == R.id.iv_right_icon || id == R.id.tv_right_txt) {
                ls.onRightClick();
            }
        } else {
            ls.onLeftClick();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after this inflate, so every findViewById below has to follow
        // it.
        inflate(this.getContext(), R.layout.view_title, this);

        View found = this.findViewById(R.id.iv_left_icon);
        ImageView leftIcon = (ImageView) found;
        titleView = (TextView) this.findViewById(R.id.tv_center_title);
        rightTextView = (TextView) this.findViewById(R.id.tv_right_txt);
        found = this.findViewById(R.id.iv_right_icon);
        ImageView rightIcon = (ImageView) found;
        // All three clickable children share this view as their click handler, wrapped by
        // DotOnclickListener.
        leftIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        rightIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        if (rightTextView != null) {
            rightTextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        }

        int hidden = 8;
        // An attribute that is absent yields resource id 0, which hides the left icon.
        if (leftIconRes > 0) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(leftIconRes);
        } else {
            leftIcon.setVisibility(View.GONE);
        }

        if (titleView != null) {
            // Here hidden is a flag: 1 for an empty title, which hides the view (8 is GONE), and 0
            // to show it with the configured size, text and color.
            hidden = titleText.length() == 0 ? 1 : 0;
            if (hidden == 0) {
                // A size of zero or less keeps the text size that the layout already set.
                if (titleSize > 0.0F && titleView != null) {
                    titleView.setTextSize(titleSize);
                }

                if (titleView != null) {
                    titleView.setText(titleText);
                }

                if (titleView != null) {
                    titleView.setTextColor(titleColor);
                }
            }

            TextView titleLabel = titleView;
            titleLabel.setVisibility(hidden != 0 ? 8 : 0);
        }

        if (rightTextView != null) {
            rightTextView.setTextColor(rightTextColor);
        }

        if (rightTextView != null) {
            // Here hidden holds a visibility code directly, 0 for VISIBLE or 8 for GONE. The right
            // text color is set either way.
            hidden = !TextUtils.isEmpty(rightText) ? 0 : 8;
            if (hidden == 0) {
                if (rightTextSize > 0.0F && rightTextView != null) {
                    rightTextView.setTextSize(rightTextSize);
                }

                if (rightTextView != null) {
                    rightTextView.setText(rightText);
                }
            }

            TextView rightLabel = rightTextView;
            rightLabel.setVisibility(hidden != 0 ? 8 : 0);
        }

        // The right icon shows for any non-zero id, while the left icon needs a positive one.
        hidden = rightIconRes == 0 ? 8 : 0;
        if (hidden == 0) {
            rightIcon.setImageResource(rightIconRes);
        }

        rightIcon.setVisibility(hidden != 0 ? 8 : 0);
    }

    /**
     * Setting a listener replaces the default behaviour of finishing the activity on a left-icon
     * click.
     */
    public interface ClickListener {
        void onLeftClick();

        void onRightClick();
    }
}

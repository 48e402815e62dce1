/*
 * A text span that opens its stored url in CommonWebviewActivity when tapped and is drawn without
 * an underline.
 */
package app.jsbridge;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity;

public final class LinkSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public LinkSpan(Context context, String str) {
        this.context = context;
        this.url = str;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "widget");
        CommonWebviewActivity.Companion.start(this.context, this.url, true);
    }

    /**
     * super is not called, so the link colour that ClickableSpan applies by default is skipped as
     * well, and the text keeps the paint's current colour.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setUnderlineText(false);
    }
}

/*
 * A WebView built on a context returned by createConfigurationContext, which throws
 * NullPointerException for a null context.
 */
package com.lz.aiwan.littlegame.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class ResWebView extends WebView {
    public ResWebView(Context context) {
        super(wrapContext(context));
    }

    public ResWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public ResWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    public static Context wrapContext(Context baseContext){
        return baseContext.createConfigurationContext(new Configuration());
    }

    /**
     * The View constructor itself calls setOverScrollMode, so an exception thrown there is logged
     * instead of failing construction.
     */
    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("addGameView","setOverScrollMode 异常: "+e.getMessage());
        }
    }
}

/*
 * Transparent loading dialog with a back text that hands its click to an optional
 * OnBackClickListener and a close icon that dismisses the dialog.
 */
package com.draralio.sdk.ui.little.relate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.draralio.sdk.ui.R;

public class RelateLoadingDialog extends Dialog {

    public OnBackClickListener backListener;

    public interface OnBackClickListener {
        void onBackClick(View view);
    }

    public RelateLoadingDialog(Context context) {
        super(context, R.style.AlertDialogTransparent);

    }


    public void setBackListener(OnBackClickListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The back key may cancel the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yl_relate_loading);
        // The back text does nothing until setBackListener is called; the listener is read at
        // click time, so it may be set after the dialog is shown.
        findViewById(R.id.text_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick(v);
                }
            }
        }));
        findViewById(R.id.img_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }
}

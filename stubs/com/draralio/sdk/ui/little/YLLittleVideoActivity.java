// Stand-in for the short-video SDK's full-screen feed page (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.little;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** Hosts a YLLittleVideoFragment with the given page settings. */
public class YLLittleVideoActivity extends AppCompatActivity {

    public static void start(Context context, LittlePageConfig config) {
        Intent intent = new Intent(context, YLLittleVideoActivity.class);
        intent.putExtra("config", config);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.custom);
        setContentView(root);
        if (savedInstanceState == null) {
            LittlePageConfig config = (LittlePageConfig) getIntent().getSerializableExtra("config");
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.custom, YLLittleVideoFragment.newInstance(config))
                    .commitAllowingStateLoss();
        }
    }
}

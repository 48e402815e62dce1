// Stand-in for the short-video SDK's author page (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.cp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draralio.sdk.data.entity.Provider;

public class CpDetailActivity extends AppCompatActivity {

    public static void start(Activity activity, Provider provider, int from) {
        if (activity == null || provider == null) return;
        Intent intent = new Intent(activity, CpDetailActivity.class);
        intent.putExtra("provider", provider);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Provider provider = (Provider) getIntent().getSerializableExtra("provider");
        TextView text = new TextView(this);
        text.setText(provider == null ? "" : provider.getName());
        setContentView(text);
    }
}

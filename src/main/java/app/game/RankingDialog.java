package app.game;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ranking of one game, in a dialog of the size GameDialogManager gives. Showing it asks the
 * server for the ranking (h5game.ashx getRanking); TagListCallback fills rows (one JSON item each:
 * nickname, score) and refreshes the list.
 */
public class RankingDialog extends Dialog {
    /** Style flag read by TagListCallback; the dialog keeps the default 0. */
    public static int flag;

    public String gameId;
    public String orientation;
    public final List<String> rows = new ArrayList<>();
    public final ArrayAdapter<String> adapter;

    public RankingDialog(Context context, int width, int height) {
        super(context, R.style.paihangbangDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ranking);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
        adapter = new ArrayAdapter<String>(context, R.layout.item_ranking, R.id.tv_ranking_row, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.tv_ranking_row)).setText(rowText(position, getItem(position)));
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_ranking)).setAdapter(adapter);
        findViewById(R.id.tv_ranking_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** "1. name  score" from a row; a row that is not a JSON object is shown as it is. */
    static String rowText(int position, String row) {
        try {
            JSONObject item = new JSONObject(row);
            return (position + 1) + ". " + URLDecoder.decode(item.optString("nickname")) + "  " + item.optString("score");
        } catch (Exception e) {
            return row;
        }
    }

    @Override
    public void show() {
        super.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getRanking");
        params.put("gid", gameId);
        NetClient.postFormAsync(getContext(), "https://api.h5-games.example//api/h5game.ashx", params, "",
                new TagListCallback(this));
    }
}

/*
 * Fills a RankingDialog's rows with tag names from a JSON reply. On status "0", it replaces the
 * rows with the string form of each "items" entry and then notifies the dialog's adapter. Request
 * failures are ignored, and parse errors are printed.
 */
package app.game;

import android.util.Log;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public class TagListCallback implements NetClient.ResultCallback
{
    public final RankingDialog rankingDialog;

    public TagListCallback(RankingDialog rankingDialog)
    {
        this.rankingDialog = rankingDialog;
    }

    @Override
    public void onFailure(Request request, IOException exception)
    {
    }

    @Override
    public void onSuccess(String s1)
    {
        RankingDialog this_ = this.rankingDialog;
        int flag = RankingDialog.flag;

        Log.e("bc", "onFinish..: " + s1);
        try
        {
            JSONObject jsonobject = AppUtils.toJsonObject(s1);
            // status is read with getString, so both a numeric 0 and the string "0" match. Any
            // other status leaves the rows unchanged.
            if("0".equals(jsonobject.getString("status")))
            {
                // "items" is fetched as text and then parsed into an array by
                // AppUtils.toJsonArray.
                JSONArray jsonarray = AppUtils.toJsonArray(jsonobject
                        .getString("items"));
                this_.rows.clear();
                for(int k = 0;k < jsonarray.length();k++)
                {
                    String name = jsonarray.getString(k);
                    this_.rows.add(name);
                }
                // The adapter is notified once, after the whole list has been rebuilt.
                this_.adapter.notifyDataSetChanged();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}

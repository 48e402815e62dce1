/*
 * Turns a game-list HTTP reply into GameModel objects and hands them to an IGameListCallback.
 * onSuccess parses the JSON body and maps its "status", "items" and "msg" fields to the callback's
 * status, list and message arguments, URL-decoding every copied item field. onFailure reports
 * status -100 with a text built from the request and the exception message. An exception while
 * parsing is printed, and the listener is then not called.
 */
package app.game;

import android.text.TextUtils;

import com.lz.aiwan.littlegame.bean.GameModel;
import com.lz.aiwan.littlegame.bean.IGameListCallback;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public final class GameListParser implements NetClient.ResultCallback
{
    public final IGameListCallback gameListener;

    public GameListParser(IGameListCallback gameListener)
    {
        this.gameListener = gameListener;
    }

    @Override
    public void onFailure(Request request, IOException e)
    {
        try
        {
            if (this.gameListener == null) {
               return;
            }

            StringBuilder sb = new StringBuilder();
            sb.append("请求失败：");
            sb.append(request.toString());
            sb.append("=======");
            sb.append(e.getMessage());

            // -100 marks a transport or HTTP failure, and the model list is null here. onSuccess,
            // by contrast, always passes a non-null list.
            this.gameListener.onGameListCallBack(-100, null, sb.toString());
            return;
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
            return;
        }
    }

    @Override
    public void onSuccess(String response)
    {
        try
        {
            // Empty bodies, and bodies that do not parse to an object, are dropped without calling
            // the listener, so the caller gets no callback at all.
            if(TextUtils.isEmpty(response)) {

                return;
            }

            JSONObject jsonObject = AppUtils.toJsonObject(response);
            if(jsonObject == null) {
                return;
            }

            // A missing status stays -1, and the server's 0 is rewritten to 200, so the listener
            // sees 200 for success. Any other value passes through unchanged.
            int status = -1;
            if (jsonObject.has("status")) {
                status = jsonObject.getInt("status");
            }
            if(status == 0) {
                status = 200;
            }
            String message = "";
            JSONArray items = null;
            // Without an "items" array, the listener still gets an empty list rather than null.
            if(jsonObject.has("items")) {
                items = jsonObject.getJSONArray("items");
            }
            ArrayList<GameModel> models = new ArrayList<>();
            if(items != null) {
                for (int i = 0; i < items.length(); i++) {
                    GameModel model = new GameModel();
                    // Each item must be a JSONObject, otherwise the cast throws and the whole
                    // reply is dropped in the catch. Absent fields are simply left unset on the
                    // model.
                    JSONObject object = (JSONObject) items.get(i);
                    if (object.has("GID")) {
                        model.setGid(URLDecoder.decode(object.getString("GID")));
                    }
                    if (object.has("GNAME")) {
                        model.setGname(URLDecoder.decode(object.getString("GNAME")));
                    }
                    if (object.has("ICON")) {
                        model.setIcon(URLDecoder.decode(object.getString("ICON")));
                    }
                    if (object.has("BIGICON")) {
                        model.setBigicon(URLDecoder.decode(object.getString("BIGICON")));
                    }
                    if (object.has("PLAYCNT")) {
                        model.setPlaycnt(URLDecoder.decode(object.getString("PLAYCNT")));
                    }
                    if (object.has("INTRO")) {
                        model.setIntro(URLDecoder.decode(object.getString("INTRO")));
                    }
                    models.add(model);
                }
            }
            if(jsonObject.has("msg")) {
                message = jsonObject.getString("msg");
            }
            IGameListCallback gameListener = this.gameListener;
            if(gameListener != null) {
                gameListener.onGameListCallBack(status, models, message);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

/*
 * Turns a network response body into game categories, each holding its games, and reports them to
 * an IClassGameListCallback. A parsed response maps status, items and msg to the callback's code,
 * list and message, with most game text URL-decoded. A network failure gives code -100 and a null
 * list. An empty or unparseable body, or any exception while parsing, ends without calling back.
 */
package app.game;

import android.text.TextUtils;

import com.lz.aiwan.littlegame.bean.ClassGameModel;
import com.lz.aiwan.littlegame.bean.GameModel;
import com.lz.aiwan.littlegame.bean.IClassGameListCallback;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public final class ClassGameListParser implements NetClient.ResultCallback {
    public final IClassGameListCallback callback;

    @Override
    public void onSuccess(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            JSONObject response = AppUtils.parseJson(result);
            if (response == null) {
                return;
            }

            // A missing status reads as -1 and is passed on unchanged; only 0 is remapped.
            int code = AppUtils.getInt(response, "status", -1);

            // A status of 0 is reported as 200
            if (code == 0) {
                code = 200;
            }

            // Get the items array
            JSONArray itemsArray = AppUtils.getJsonArray(response, "items");
            // With no items array, the callback still gets this list empty, never null, which
            // keeps it apart from the failure path.
            ArrayList<ClassGameModel> gameList = new ArrayList<>();

            if (itemsArray != null) {
                // Iterate through each class
                for (int i = 0; i < itemsArray.length(); i++) {
                    // An entry that is not an object makes this cast throw, and the outer catch
                    // then ends parsing with no callback at all.
                    JSONObject itemData = (JSONObject) itemsArray.get(i);
                    ClassGameModel classGameModel = new ClassGameModel();

                    // Get class ID and name
                    String classId = AppUtils.getString(itemData, "classid", "");
                    String className = AppUtils.getString(itemData, "classname", "");
                    classGameModel.setClassid(classId);
                    classGameModel.setClassname(className);

                    // Get data array (list of games)
                    JSONArray dataArray = AppUtils.getJsonArray(itemData, "data");

                    // A class without a data array skips setData, so its ClassGameModel keeps its
                    // default data.
                    if (dataArray != null) {
                        ArrayList<GameModel> gameModels = new ArrayList<>();

                        // Iterate through each game in the class
                        for (int j = 0; j < dataArray.length(); j++) {
                            GameModel gameModel = new GameModel();
                            JSONObject gameData = (JSONObject) dataArray.get(j);

                            // Get basic game info
                            String id = AppUtils.getString(gameData, "GID", "");
                            String name = AppUtils.getString(gameData, "GNAME", "");
                            String icon = AppUtils.getString(gameData, "ICON", "");
                            String bigicon = AppUtils.getString(gameData, "BIGICON", "");
                            String playcnt = AppUtils.getString(gameData, "PLAYCNT", "");
                            String intro = AppUtils.getString(gameData, "INTRO", "");

                            // Set values with URL decoding where necessary
                            gameModel.setIntro(URLDecoder.decode(intro));
                            gameModel.setBigicon(URLDecoder.decode(bigicon));
                            gameModel.setPlaycnt(URLDecoder.decode(playcnt));
                            gameModel.setGid(id);
                            gameModel.setGname(URLDecoder.decode(name));
                            gameModel.setIcon(URLDecoder.decode(icon));

                            // Add game to list
                            gameModels.add(gameModel);
                        }

                        // Set game data for the class
                        classGameModel.setData(gameModels);
                    }

                    gameList.add(classGameModel);
                }
            }

            // Get message if it exists
            String status2 = "";
            if (response.has("msg")) {
                status2 = response.getString("msg");
            }

            if (this.callback != null) {
                this.callback.onGameListCallBack(code, gameList, status2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Request request, IOException e) {
        try {
            if (this.callback != null) {
                // The message joins a fixed prefix, the request's text and the exception message
                // with a run of equals signs; a null exception message appears as the text null.
                String errorMessage = "\u8bf7\u6c42\u5931\u8d25\uff1a" + request.toString() + "=======" + e.getMessage();
                // The null list with -100 lets the callback tell a failed request from a parsed
                // one, whose list is never null.
                this.callback.onGameListCallBack(-100, null, errorMessage);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public ClassGameListParser(IClassGameListCallback callback) {
        this.callback = callback;
    }
}

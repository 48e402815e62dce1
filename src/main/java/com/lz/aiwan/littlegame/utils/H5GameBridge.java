/*
 * Takes calls from the web game by action name and turns them into ad, ranking, local-data, share
 * and screenshot work on the host activity. When the host is an H5GameActivity, execute posts the
 * whole dispatch to the UI thread and returns true at once. Results therefore reach the game later
 * through the BridgeCallback, mostly as a server status string or "-1". Server calls go through
 * NetClient.postFormAsync with an action field and the game id. Two flags drop a second score
 * query or submit while one is pending. The screenshot request starts a chain of runnables that
 * alternates between the thread pool and the UI thread.
 */
package com.lz.aiwan.littlegame.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.CommonWebViewActivity;
import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

import game.BridgeArgs;
import game.BridgeCallback;
import game.BridgePlugin;
import game.BridgeResult;
import app.game.CancelableTimer;
import app.game.GameDialogManager;
import app.game.NetClient;
import game.ShareDismissListener;
import game.ShareOutsideTouchListener;
import game.SharePanelTouchListener;
import app.game.SharePopup;
import app.game.SoundPlayer;
import app.game.ThreadPools;

public class H5GameBridge extends BridgePlugin {

	public static final String TAG = "H5Game";

	/**
	 * Set before a score submit request and cleared in either network callback. While true,
	 * submitScore returns at once without answering its callback.
	 */
	public boolean scoreSubmitting = false;
	/**
	 * The same guard for fetchUserScore: a query made while another is pending is dropped, and its
	 * callback is never answered.
	 */
	public boolean scoreQuerying = false;

	public static String uuid;
	public static String platform;
	/**
	 * Created on the first share panel request and reused afterwards. Each call overwrites its
	 * activity, text and configuration fields.
	 */
	public SharePopup sharePopup;

	@Override
	public void pluginInitialize() {
		super.pluginInitialize();
	}

	@Override
	public boolean execute(final String action, final BridgeArgs args, final BridgeCallback callbackContext) {
		Activity activity = activityInterface.getActivity();
		if (activity == null) {
			return false;
		}
		if (activity instanceof H5GameActivity) {
			final H5GameActivity gameActivity = (H5GameActivity) activity;
			gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if ("checkAd".equals(action)) {
						String type = args.getString(0);
						// Always answers "1"; the type argument does not change the answer.
						callbackContext.success("1");
					} else if ("playAd".equals(action)) {
						// The callback is handed to the activity; this branch sends no result
						// itself.
						gameActivity.setJsCallback(callbackContext);
						String type = args.getString(0);
						// Type "0" does nothing while an ad is already loading. Its config is a
						// URL-encoded JSON array of entries with plat and cnt, walked as a
						// rotation. A stored index picks the entry, and a counter tracks how many
						// calls have used it.
						if ("0".equals(type) && !gameActivity.isAdLoading()) {
							// On timeout this clears the loading flag, dismisses any ad dialog and
							// shows a no-ad toast. The timer is handed to tryAdAt together with
							// the index array.
							final CancelableTimer cancelableTimer = new CancelableTimer(5000, new CancelableTimer.TimeoutListener() {
								@Override
								public void onTimeout() {
									if (gameActivity == null) {
										return;
									}
									gameActivity.setAdLoading(false);
									if (gameActivity.getAdDialog() != null) {
										gameActivity.getAdDialog().dismiss();
									}

									AppUtils.showToast(gameActivity, "暂无广告，请稍后体验");
								}
							});
							String awPlatCfg = gameActivity.getAwPlatCfg();
							// With no config, the default array is used and no rotation state
							// changes.
							if (TextUtils.isEmpty(awPlatCfg)) {
								gameActivity.tryAdAt(0, new int[]{0, 3, 1, 4}, cancelableTimer);
								return;
							}
							try {
								JSONArray jsonArray = AppUtils.toJsonArray(URLDecoder.decode(awPlatCfg));
								int retryDelay = gameActivity.getAdRetryDelay();
								// An empty array or an index past its end falls back to the
								// default array and leaves the index unchanged.
								if (jsonArray != null && jsonArray.length() > 0 && retryDelay < jsonArray.length()) {
									JSONObject itemJsonObject = ((JSONObject) jsonArray.get(retryDelay));
									if (itemJsonObject == null) {
										return;
									}
									// A missing "plat" gives "" and a missing "cnt" gives 0. A cnt
									// of 0 or 1 moves to the next entry after every call.
									String awNowPlat = itemJsonObject.has("plat") ? itemJsonObject.getString("plat") : "";
									int awPlatCnt = itemJsonObject.has("cnt") ? itemJsonObject.getInt("cnt") : 0;
									// Only a "csj" entry keeps the default array; any other plat
									// uses the same array with its first two indexes swapped.
									if ("csj".equals(awNowPlat)) {
										gameActivity.tryAdAt(0, new int[]{0, 3, 1, 4}, cancelableTimer);
									} else {
										gameActivity.tryAdAt(0, new int[]{3, 0, 1, 4}, cancelableTimer);
									}
									int submitCount = gameActivity.getAdRequestCount();
									// Example with entries [{plat:"csj",cnt:2},{plat:"b",cnt:1}],
									// index 0 and count 0. Call 1 uses the csj array and count
									// becomes 1. Call 2 has 1+1 >= 2, so count resets and index
									// becomes 1. Call 3 uses the other array, and index 2 then
									// wraps to 0.
									if ((submitCount + 1) >= awPlatCnt) {
										submitCount = 0;
										retryDelay += 1;
										retryDelay = (retryDelay >= jsonArray.length()) ? 0 : retryDelay;
										gameActivity.setAdRetryDelay(retryDelay);
									} else {
										submitCount += 1;
									}
									gameActivity.setAdRequestCount(submitCount);
								} else {
									gameActivity.tryAdAt(0, new int[]{0, 3, 1, 4}, cancelableTimer);
									return;
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if ("1".equals(type) && !gameActivity.isAdLoading()) {
							final CancelableTimer cancelableTimer = new CancelableTimer(5000, new CancelableTimer.TimeoutListener() {
								@Override
								public void onTimeout() {
									if (gameActivity == null) {
										return;
									}
									gameActivity.setAdLoading(false);
									if (gameActivity.getAdDialog() != null) {
										gameActivity.getAdDialog().dismiss();
									}
									AppUtils.showToast(gameActivity, "暂无广告，请稍后体验");
								}
							});
							String fsPlatCfg = gameActivity.getFsPlatCfg();
							if (TextUtils.isEmpty(fsPlatCfg)) {
								gameActivity.tryAdAt(0, new int[]{1, 4, 0, 3}, cancelableTimer);
								return;
							}
							try {
								JSONArray jsonArray = AppUtils.toJsonArray(URLDecoder.decode(fsPlatCfg));
								int cacheMode = gameActivity.getCacheMode();
								if (jsonArray != null && jsonArray.length() > 0 && cacheMode < jsonArray.length()) {
									JSONObject itemJsonObject = ((JSONObject) jsonArray.get(cacheMode));
									if (itemJsonObject == null) {
										return;
									}
									String fsPlat = itemJsonObject.has("plat") ? itemJsonObject.getString("plat") : "";
									int fsPlatCnt = itemJsonObject.has("cnt") ? itemJsonObject.getInt("cnt") : 0;

									// "csj" keeps {1, 4, 0, 3}; other plats swap the first two.
									if ("csj".equals(fsPlat)) {
										gameActivity.tryAdAt(0, new int[]{1, 4, 0, 3}, cancelableTimer);
									} else {
										gameActivity.tryAdAt(0, new int[]{4, 1, 0, 3}, cancelableTimer);
									}

									int submitCount = gameActivity.getSubmitCount();

									// Same advance rule as type "0": once cnt calls have used the
									// current entry, the counter resets and the index moves on,
									// wrapping to 0.
									if ((submitCount + 1) >= fsPlatCnt) {
										submitCount = 0;
										cacheMode += 1;
										cacheMode = (cacheMode >= jsonArray.length()) ? 0 : cacheMode;
										gameActivity.setCacheMode(cacheMode);
									} else {
										submitCount += 1;
									}
									gameActivity.setSubmitCount(submitCount);
								} else {
									gameActivity.tryAdAt(0, new int[]{1, 4, 0, 3}, cancelableTimer);
									return;
								}

							} catch (Exception e) {
								e.printStackTrace();
							}


						} else if ("2".equals(type) && !gameActivity.isAdLoading()) {
							String cpPlatCfg = gameActivity.getCpPlatCfg();
							if (TextUtils.isEmpty(cpPlatCfg)) {
								gameActivity.tryAdAt(0, new int[]{2, 5}, null);
								return;
							}
							try {
								JSONArray jsonArray = AppUtils.toJsonArray(URLDecoder.decode(cpPlatCfg));
								int adLoadCount = gameActivity.getAdLoadCount();
								if (jsonArray != null && jsonArray.length() > 0 && adLoadCount < jsonArray.length()) {
									JSONObject itemJsonObject = ((JSONObject) jsonArray.get(adLoadCount));
									if (itemJsonObject == null) {
										return;
									}
									String cpPlat = itemJsonObject.has("plat") ? itemJsonObject.getString("plat") : "";
									int cpPlatCnt = itemJsonObject.has("cnt") ? itemJsonObject.getInt("cnt") : 0;
									// Two-element arrays here: "csj" keeps {2, 5} and any other
									// plat gets {5, 2}.
									if ("csj".equals(cpPlat)) {
										gameActivity.tryAdAt(0, new int[]{2, 5}, null);
									} else {
										gameActivity.tryAdAt(0, new int[]{5, 2}, null);
									}

									int submitDelayCount = gameActivity.getSubmitDelayCount();
									if ((submitDelayCount + 1) >= cpPlatCnt) {
										submitDelayCount = 0;
										adLoadCount += 1;
										adLoadCount = (adLoadCount >= jsonArray.length()) ? 0 : adLoadCount;
										gameActivity.setAdLoadCount(adLoadCount);
									} else {
										submitDelayCount += 1;
									}
									gameActivity.setSubmitDelayCount(submitDelayCount);
								} else {
									gameActivity.tryAdAt(0, new int[]{2, 5}, null);
									return;
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if ("showBannerAd".equals(action)) {
						if (args == null) {
							return;
						}
						// Coordinates come from the named params map, not the positional args.
						// Each value is parsed through its string form, so both numbers and
						// numeric strings are accepted.
						Object first = args.params.get("x");
						Object second = args.params.get("y");
						if (first == null) {
							first = null;
						}
						if (second == null) {
							second = null;
						}
						String xStr = String.valueOf(first);
						String yStr = String.valueOf(second);

						float adX = Float.parseFloat(xStr);
						float adY = Float.parseFloat(yStr);
						gameActivity.showBannerAd(adX, adY);
						gameActivity.setJsCallback(callbackContext);
					} else if ("hideBannerAd".equals(action)) {
						gameActivity.destroyBanner();
					} else if ("showXxlAd".equals(action)) {
						if (args == null) {
							return;
						}
						// The x, y, w and hwrate values are read and parsed the same way as the
						// banner coordinates.
						Object first = args.params.get("x");
						Object second = args.params.get("y");
						Object third = args.params.get("w");
						Object four = args.params.get("hwrate");
						if (first == null) {
							first = null;
						}
						if (second == null) {
							second = null;
						}
						if (third == null) {
							third = null;
						}
						if (four == null) {
							four = null;
						}
						String xStr = String.valueOf(first);
						String yStr = String.valueOf(second);
						String wStr = String.valueOf(third);
						String hStr = String.valueOf(four);

						float adX = Float.parseFloat(xStr);
						float adY = Float.parseFloat(yStr);
						float adW = Float.parseFloat(wStr);
						float adR = Float.parseFloat(hStr);
						gameActivity.showPopupAd(adX, adY, adW, adR);
						gameActivity.setJsCallback(callbackContext);
					} else if ("hideXxlAd".equals(action)) {
						gameActivity.destroyPopup();
					} else if ("submitRanking".equals(action)) {
						String params = args.getString(0);
						// The first arg is sent to the server as the score field itself.
						submitScore(params, gameActivity, callbackContext);
					} else if ("showRanking".equals(action)) {
						// The ranking dialog gets the screen height and width, in that order.
						int height = gameActivity.getScreenHeight();
						int width = gameActivity.getScreenWidth();
						GameDialogManager.getInstance().showGameDialog(gameActivity, height, width);
					} else if ("getHighScore".equals(action)) {
						fetchUserScore(gameActivity, callbackContext);
					} else if ("submitUserAction".equals(action)) {
						String params = args.getString(0);
						submitUserAction(params, gameActivity, callbackContext);
					} else if ("submitLog".equals(action)) {
						String type = args.getString(0);
						String msg = args.getString(1);
						addLog(type, msg, gameActivity, callbackContext);
					} else if ("palyCoinSound".equals(action) || "playCoinSound".equals(action)) {
						// Both spellings of the action name play the same sound.
						SoundPlayer.getInstance().playSound(gameActivity);
					} else if ("setAppLocalData".equals(action)) {
						String key = args.getString(0);
						String value = args.getString(1);
						setLocalData(key, value, gameActivity, callbackContext);
					} else if ("getAppLocalData".equals(action)) {

					} else if ("removeAppLocalData".equals(action)) {
						String key = args.getString(0);
						// The key is removed locally first, then on the server. An empty key skips
						// the local removal but still sends a request with key "".
						HashMap mapData = gameActivity.getGameDataMap();
						if (!TextUtils.isEmpty(key) && mapData != null) {
							mapData.remove(key);
						}
						removeUserDataByKey(key, gameActivity, callbackContext);
					} else if ("clearAppLocalData".equals(action)) {
						// Local data is cleared even if the server call later fails.
						HashMap mapData = gameActivity.getGameDataMap();
						if (mapData != null) {
							mapData.clear();
						}
						clearUserGameData(gameActivity, callbackContext);
					}

					// This is a second, separate if chain. Its action names differ from the first
					// chain's, so at most one branch in either chain runs.
					if ("screenShotWithQRcode".equals(action)) {
						String params = args.getString(0);
						// Answers with the saved image path, or "" when validation, capture or
						// saving fails.
						screenShotWithQRcode(gameActivity, params, new IOnScreenShot() {
							@Override
							public void onScreenShot(String thumbPath) {
								callbackContext.success(thumbPath);
							}
						});
					} else if ("queryH5GameConfig".equals(action)) {
						String param = args.getString(0);
						gameActivity.fetchGameConfig(param, callbackContext);

					} else if ("ShowSharePannel".equals(action)) {
						String openid = args.getString(0);
						String cfg = args.getString(1);
						// The first arg, named openid here, becomes the popup's share text in
						// showSharePanel.
						showSharePanel(gameActivity, openid, cfg);

					}
				}
			});
		} else if ("openH5GameWebView".equals(action)) {
			try {
				// API levels below 23 get only a toast.
				if (Build.VERSION.SDK_INT < 23) {
					Toast.makeText(activity, "手机系统版本过低，暂无法体验", Toast.LENGTH_SHORT).show();
				} else {

					Object first = args.params.get("gid");
					if (first == null) {
						first = null;
					}
					// The gid must arrive as an Integer; a missing value or another numeric type
					// throws here and is only printed by the catch. Only a positive id starts the
					// game activity, with the id passed as a string extra.
					int gid = (Integer) first;
					if (gid > 0) {
						Intent intent = new Intent();
						intent.setClass(activity, H5GameActivity.class);
						intent.putExtra("gid", gid + "");
						activity.startActivity(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("OpenWebView".equals(action)) {
			String params = args.getString(0);
			if (!TextUtils.isEmpty(params)) {
				Intent intent = new Intent(activity, CommonWebViewActivity.class);
				// The param is URL-decoded before it is passed as the url extra.
				intent.putExtra("url", URLDecoder.decode(params));
				activity.startActivity(intent);
			}
		} else if ("playCoinSound".equals(action)) {
			SoundPlayer.getInstance().playSound(activity);
		}
		return true;
	}

	/**
	 * Used by the network callbacks to clear the guard flags on this instance; returns the value
	 * passed in.
	 */
	public static boolean setScoreQuerying(H5GameBridge param, boolean value) {
		param.scoreQuerying = value;
		return value;
	}

	public static boolean setScoreSubmitting(H5GameBridge param, boolean value) {
		param.scoreSubmitting = value;
		return value;
	}

	/**
	 * Deletes one stored key on the server and answers with the response's status string, or "-1"
	 * on network or parse failure. A null activity or callback sends nothing.
	 */
	public final void removeUserDataByKey(String key, final H5GameActivity actiity, final BridgeCallback callback) {
		if (TextUtils.isEmpty(key)) {
			key = "";
		}
		if (callback == null || actiity == null) {
			return;
		}
		final HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("action", "removeUserGameDataByKey");
		hashMap.put("gid", actiity.getGameId());
		hashMap.put("key", key);
		NetClient.postFormAsync(actiity, "https://api.minigame.example//api/h5gameData.ashx", hashMap, "",
				new NetClient.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						callback.success("-1");
					}

					@Override
					public void onSuccess(String response) {
						try {
							JSONObject result = AppUtils.toJsonObject(response);
							String status = result.getString("status");
							callback.success(status);
						} catch (Exception e) {
							e.printStackTrace();
							callback.success("-1");
						}
					}
				});
	}

	/**
	 * Stores the pair in the activity's data map, then asks the activity to report game data,
	 * marked timely when the key is in the configured list. The callback is only checked for null
	 * and is never answered here.
	 */
	public final void setLocalData(String key, String value, final H5GameActivity actiity, final BridgeCallback callback) {
		if (TextUtils.isEmpty(key)) {
			key = "";
		}

		if (TextUtils.isEmpty(value)) {
			value = "";
		}

		if (callback == null || actiity == null) {
			return;
		}
		HashMap gameDataMap = actiity.getGameDataMap();
		if (gameDataMap != null) {
			gameDataMap.put(key, value);
		}
		String timelySubmitKeys = actiity.getTimelySubmitKeys();
		boolean isTimelyKey = false;
		if (!TextUtils.isEmpty(timelySubmitKeys)) {
			// The list is URL-decoded and split on commas without trimming. With "lv,coin", key
			// "coin" matches; with "lv, coin" the entry is " coin" and does not match.
			timelySubmitKeys = URLDecoder.decode(timelySubmitKeys);
			String[] timelyKeys = timelySubmitKeys.split(",");
			if (timelyKeys != null && timelyKeys.length > 0) {
				for (String timelyKey : timelyKeys) {
					if (key.equals(timelyKey)) {
						isTimelyKey = true;
						break;
					}
				}
			}
		}
		// Runs for every set, timely or not; only the flag differs.
		actiity.reportGameData(actiity, isTimelyKey);
	}

	/**
	 * Asks the server for the player's score and rank for this game.
	 */
	public final void fetchUserScore(final H5GameActivity activity, final BridgeCallback callback) {
		if (callback == null || activity == null) {
			return;
		}
		String gid = activity.getGameId();
		// A pending query makes this call return without answering its callback.
		if (scoreQuerying) {
			return;
		}
		scoreQuerying = true;
		final HashMap<String, String> data = new HashMap<>();
		data.put("action", "getUserScore");
		data.put("gid", gid);
		NetClient.postFormAsync(activity, "https://api.minigame.example//api/h5game.ashx", data, "",
				new NetClient.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						setScoreQuerying(H5GameBridge.this, false);
						callback.success("-1");
					}

					@Override
					public void onSuccess(String response) {
						setScoreQuerying(H5GameBridge.this, false);
						try {
							JSONObject result = AppUtils.toJsonObject(response);
							String status = result.getString("status");
							// Status "0" is rewritten into a JSON object with status 200, using
							// "0" for score and "999" for rank when those fields are missing. Any
							// other status string is passed through as is.
							if ("0".equals(status)) {
								String userScore = result.has("userscore") ? result.getString("userscore") : "0";
								String userRank = result.has("userrank") ? result.getString("userrank") : "999";
								JSONObject recordScoresObj = new JSONObject();
								recordScoresObj.put("status", 200);
								recordScoresObj.put("userscore", userScore);
								recordScoresObj.put("userrank", userRank);
								recordScoresObj.put("msg", "");

								callback.sendResult(new BridgeResult(BridgeResult.Status.OK, recordScoresObj));
							} else {
								callback.success(status);
							}

						} catch (Exception e) {
							e.printStackTrace();
							callback.success("-1");
						}
					}
				});
	}


	/**
	 * Validates the request JSON and works out the background and QR sizes. It then either asks
	 * for storage permission or starts QrScreenShotTask on the pool. Any validation failure or
	 * exception answers "" right away.
	 */
	public static void screenShotWithQRcode(final H5GameActivity activity, String jsonStr, final IOnScreenShot onShot) {

		if (activity == null || TextUtils.isEmpty(jsonStr)) {
			if (onShot != null) {
				onShot.onScreenShot("");
			}
			return;
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			if (!object.has("ewm") || TextUtils.isEmpty(object.getString("ewm"))) {
				if (onShot != null) {
					onShot.onScreenShot("");
				}
				return;
			}

			// The QR size must parse to a positive number. A non-numeric value throws, ending in
			// the catch below with "".
			if (!object.has("ewmsize") || TextUtils.isEmpty(object.getString("ewmsize")) || Float.parseFloat(object.getString("ewmsize")) <= 0) {
				if (onShot != null) {
					onShot.onScreenShot("");
				}
				return;
			}

			if (!object.has("ewmsize") || TextUtils.isEmpty(object.getString("ewmsize")) || Float.parseFloat(object.getString("ewmsize")) <= 0) {
				if (onShot != null) {
					onShot.onScreenShot("");
				}
				return;
			}

			if (!object.has("ewmx") || TextUtils.isEmpty(object.getString("ewmx"))) {
				if (onShot != null) {
					onShot.onScreenShot("");
				}
				return;
			}

			if (!object.has("ewmy") || TextUtils.isEmpty(object.getString("ewmy"))) {
				if (onShot != null) {
					onShot.onScreenShot("");
				}
				return;
			}

			// ewmx, ewmy and imgHWRate need only be present and non-empty here; a non-numeric
			// value fails at parsing below and also answers "".
			if (!object.has("imgHWRate") || TextUtils.isEmpty(object.getString("imgHWRate"))) {
				if (onShot != null) {
					onShot.onScreenShot("");
				}
				return;
			}

			String ewm = object.getString("ewm");

			float ewmsize = Float.parseFloat(object.getString("ewmsize"));
			float ewmx = Float.parseFloat(object.getString("ewmx"));
			float ewmy = Float.parseFloat(object.getString("ewmy"));
			float imgHWRate = Float.parseFloat(object.getString("imgHWRate"));

			int bgWidth = AppUtils.getScreenWidth(activity);
			int bgHeight = AppUtils.getScreenHeight(activity);
			// Portrait: the width is the shorter screen side and the height is the larger of that
			// width and the screen height, unless the rate replaces it. Example: 1080 by 2340 with
			// imgHWRate 1.5 gives 1080 by 1620. A rate of 0 or less keeps the screen-derived
			// height.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				int imgW = bgWidth > bgHeight ? bgHeight : bgWidth;
				int imgH = imgW > bgHeight ? imgW : bgHeight;
				if (imgHWRate > 0) {
					imgH = (int) (imgW * imgHWRate);
				}
				bgWidth = imgW;
				bgHeight = imgH;
			} else {
				int imgW = bgWidth > bgHeight ? bgWidth : bgHeight;
				int imgH = imgW <= bgHeight ? imgW : bgHeight;
				if (imgHWRate > 0) {
					imgH = (int) (imgW * imgHWRate);
				}
				bgWidth = imgW;
				bgHeight = imgH;
			}
			// ewmsize is a fraction of the background width, capped at 1: 0.25 of 1080 gives 270,
			// while 2 gives the full 1080.
			int qrSize = (int) (bgWidth * Math.min(ewmsize, 1f));

			// Below target SDK 29 the save directory is the shared external storage root, which
			// needs the write permission. Without it, the request JSON and callback are stored on
			// the activity, permission is asked with request code 102, and nothing is answered
			// here.
			if (activity.getApplicationInfo().targetSdkVersion < 29 && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				activity.setScreenShotRequest(jsonStr, onShot);
				ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
			} else {
				// ewmy comes before ewmx, matching the constructor's yRatio and xRatio parameters.
				QrScreenShotTask qrTask = new QrScreenShotTask(object, activity, ewm, qrSize, onShot, bgWidth, bgHeight, ewmy, ewmx);
				ThreadPools.threadPool.execute(qrTask);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (onShot != null) {
				onShot.onScreenShot("");
			}
		}
	}

	/**
	 * Fills the reused popup from the config JSON and shows it at the bottom of the screen.
	 */
	public final void showSharePanel(Activity activity, String wxsp, String cfg) {

		if (activity == null) {
			return;
		}
		if (TextUtils.isEmpty(cfg)) {
			return;
		}
		if (sharePopup == null) {
			sharePopup = new SharePopup(activity);
		}

		// These fields are updated even when the popup is already showing. Keys missing from cfg,
		// or a cfg that fails to parse, leave values from an earlier call in place.
		sharePopup.activity = activity;
		sharePopup.shareText = wxsp;
		try {
			sharePopup.shareConfig = new JSONObject(cfg);
			if (sharePopup.shareConfig.has("comcfig")) {
				sharePopup.shareInfo = sharePopup.shareConfig.getJSONObject("comcfig");
			}
			if (sharePopup.shareConfig.has("btns")) {
				sharePopup.shareConfigs = sharePopup.shareConfig.getJSONArray("btns");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A popup that is already visible is not shown again.
		if (sharePopup.popupWindow != null && sharePopup.popupWindow.isShowing()) {
			return;
		}
		try {
			// The panel opens only when both comcfig and btns have been set.
			if (sharePopup.shareConfigs != null && sharePopup.shareInfo != null) {
				if (!TextUtils.isEmpty(sharePopup.shareText)) {
					sharePopup.amountText.setText(Html.fromHtml(URLDecoder.decode(sharePopup.shareText)));
				}
				sharePopup.pyqText.setOnClickListener(DotOnclickListener.getDotOnclickListener(sharePopup));
				sharePopup.haoyouText.setOnClickListener(DotOnclickListener.getDotOnclickListener(sharePopup));
				// This must follow setOnClickListener, which makes a view clickable; the two share
				// buttons start out not clickable.
				sharePopup.pyqText.setClickable(false);
				sharePopup.haoyouText.setClickable(false);
				sharePopup.popupWindow.setFocusable(true);
				sharePopup.popupWindow.setOutsideTouchable(false);
				// semi-transparent black backdrop
				ColorDrawable drawable = new ColorDrawable(0x55000000);
				sharePopup.popupWindow.setBackgroundDrawable(drawable);
				sharePopup.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				sharePopup.popupWindow.showAtLocation(sharePopup.popupView, Gravity.BOTTOM, 0, 0);
				sharePopup.popupWindow.setOnDismissListener(new ShareDismissListener(sharePopup));
				sharePopup.popupView.setOnTouchListener(new ShareOutsideTouchListener(sharePopup));
				sharePopup.popupView.findViewById(R.id.rl_share).setOnTouchListener(new SharePanelTouchListener(sharePopup));
				sharePopup.loadShareConfig();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs a user action type to the server. Action "1" also records the current play time as the
	 * baseline that submitScore subtracts, and turns the exit dialog off.
	 */
	public final void submitUserAction(String action, H5GameActivity activity, BridgeCallback callback) {
		if (TextUtils.isEmpty(action)) {
			return;
		}
		if (activity == null || callback == null) {
			return;
		}
		final HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("action", "addUserActionLog");
		hashMap.put("gid", activity.getGameId());
		hashMap.put("atype", action);

		if ("1".equals(action)) {
			activity.setMaxGameTime(activity.getPlayTime());
			activity.setExitDialogEnabled(false);
		}

		NetClient.postFormAsync(activity, "https://api.minigame.example//api/h5game.ashx", hashMap, "",
				new NetClient.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						callback.success("-1");
					}

					@Override
					public void onSuccess(String response) {
						try {
							JSONObject result = AppUtils.toJsonObject(response);
							String status = result.getString("status");
							// The status is answered before the optional toast. On status "0", a
							// non-empty msg is URL-decoded and shown.
							callback.success(status);
							if ("0".equals(status)) {
								if (result.has("msg")) {
									String msg = result.getString("msg");
									if (!TextUtils.isEmpty(msg)) {
										Toast.makeText(activity, URLDecoder.decode(msg), Toast.LENGTH_SHORT).show();
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							callback.success("-1");
						}
					}
				});
	}

	/**
	 * Clears all of this game's stored data on the server; answers with the status, or "-1" on
	 * failure.
	 */
	public final void clearUserGameData(final H5GameActivity activity, final BridgeCallback callback) {
		if (callback == null || activity == null) {
			return;
		}
		final HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("action", "clearUserGameData");
		hashMap.put("gid", activity.getGameId());
		NetClient.postFormAsync(activity, "https://api.minigame.example//api/h5gameData.ashx", hashMap, "",
				new NetClient.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						callback.success("-1");
					}

					@Override
					public void onSuccess(String response) {
						try {
							JSONObject result = AppUtils.toJsonObject(response);
							String status = result.getString("status");
							callback.success(status);
						} catch (Exception e) {
							e.printStackTrace();
							callback.success("-1");
						}
					}
				});
	}

	/**
	 * Sends a log line to the server. Only msg is URL-encoded; the type goes as given.
	 */
	public final void addLog(String type, String msg, final H5GameActivity activity, final BridgeCallback callback) {
		if (TextUtils.isEmpty(type)) {
			type = "";
		}
		if (TextUtils.isEmpty(msg)) {
			msg = "";
		}
		if (callback == null || activity == null) {
			return;
		}

		final HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("action", "addLog");
		hashMap.put("gid", activity.getGameId());
		hashMap.put("type", type);
		hashMap.put("msg", URLEncoder.encode(msg));
		NetClient.postFormAsync(activity, "https://api.minigame.example//api/h5game.ashx", hashMap, "",
				new NetClient.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						callback.success("-1");
					}

					@Override
					public void onSuccess(String response) {
						try {
							JSONObject result = AppUtils.toJsonObject(response);
							String status = result.getString("status");
							callback.success(status);
						} catch (Exception e) {
							e.printStackTrace();
							callback.success("-1");
						}
					}
				});
	}

	/**
	 * Submits the score string with profile fields and time played. Calls made while a submit is
	 * pending are dropped and never answered.
	 */
	public final void submitScore(String auth, final H5GameActivity activity, final BridgeCallback callback) {

		if (TextUtils.isEmpty(auth)) {
			return;
		}
		if (activity == null || callback == null) {
			return;
		}
		String gid = activity.getGameId();
		if (scoreSubmitting) {
			return;
		}

		scoreSubmitting = true;
		// The exit dialog is turned back on, the reverse of what submitUserAction("1") does.
		activity.setExitDialogEnabled(true);
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("action", "updateUserScore");
		hashMap.put("gid", gid);
		hashMap.put("score", auth);

		// The head image and nickname come from the ad config when present and are URL-encoded. A
		// missing config or value sends "".
		String headUrl = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getHeadUrl(): "";
		hashMap.put("headurl", URLEncoder.encode(TextUtils.isEmpty(headUrl) ? "" : headUrl));
		String nickName = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getNickName() : "";
		hashMap.put("nickname", URLEncoder.encode(TextUtils.isEmpty(nickName) ? "" : nickName));

		// gtime is play time since the baseline, floored at 0: play time 300 with baseline 120
		// gives 180. The baseline is then set to Integer.MAX_VALUE, so a second submit without a
		// new action "1" reports 0.
		int gtime = activity.getPlayTime() - activity.getMaxGameTime();
		gtime = gtime <= 0 ? 0 : gtime;
		hashMap.put("gtime", gtime + "");
		hashMap.put("gplaytime", activity.getPlayTime() + "");
		activity.setMaxGameTime(Integer.MAX_VALUE);

		NetClient.postFormAsync(activity, "https://api.minigame.example//api/h5game.ashx", hashMap, "",
				new NetClient.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						setScoreSubmitting(H5GameBridge.this, false);
						callback.success("-1");
					}

					@Override
					public void onSuccess(String response) {
						setScoreSubmitting(H5GameBridge.this, false);
						try {
							JSONObject result = AppUtils.toJsonObject(response);
							String status = result.getString("status");
							callback.success(status);
							if ("0".equals(status)) {
								if (result.has("msg")) {
									String msg = result.getString("msg");
									if (!TextUtils.isEmpty(msg)) {
										Toast.makeText(activity, URLDecoder.decode(msg), Toast.LENGTH_SHORT).show();
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							callback.success("-1");
						}
					}
				});
	}

	/**
	 * Short aliases for the capture, clear and directory helpers below, called by the screenshot
	 * tasks.
	 */
	public static Bitmap captureView(View view, boolean useTheScreenshotToAReallyFullBitmap) {
		return captureViewBitmap(view, useTheScreenshotToAReallyFullBitmap);
	}

	public static boolean clearDirectory(File directory) {
		return deleteChildFiles(directory);
	}

	public static String getSaveDirectory(Activity activity) {
		return computeSaveDirectory(activity);
	}

	/**
	 * Renders a view into an ARGB_8888 bitmap. Returns null for a null view or when drawing
	 * throws, for example when a zero size makes createBitmap fail.
	 */
	public static Bitmap captureViewBitmap(View view, boolean useTheScreenshotToAReallyFullBitmap) {
		Bitmap bitmap = null;
		if (view == null) {
			return bitmap;
		}
		try {
			// false draws the view at its current size, so it must already be laid out, as the
			// window's decor view is.
			if (!useTheScreenshotToAReallyFullBitmap) {
				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				view.draw(canvas);
			} else {
				int bW = AppUtils.getScreenWidth(view.getContext());
				int bH = AppUtils.getScreenHeight(view.getContext());
				int bWidth = View.MeasureSpec.makeMeasureSpec(bW, View.MeasureSpec.AT_MOST);
				int bHeight = View.MeasureSpec.makeMeasureSpec(bH, View.MeasureSpec.AT_MOST);
				view.measure(bWidth, bHeight);
				view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				view.draw(canvas);
			}
		} catch (Exception e) {
			Log.e("fergf", "getShotViewBitmap: " + e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Writes the bitmap as JPEG at quality 80, creating the file if needed. Returns true only when
	 * compress, flush and close finish without an exception.
	 */
	public static boolean saveBitmap(String filePath, Bitmap bitmap) {
		boolean isSuccess = false;
		if (TextUtils.isEmpty(filePath) || bitmap == null) {
			return isSuccess;
		}
		FileOutputStream fileOutputStream = null;
		try {
			File file = new File(filePath);
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);

			fileOutputStream.flush();
			fileOutputStream.close();
			isSuccess = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the stream even when writing threw.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return isSuccess;
	}

	/**
	 * Picks where screenshots go. At target SDK 29 or above this is the app's own Pictures folder,
	 * which needs no storage permission. Below that it is the shared external storage root when
	 * mounted, else "".
	 */
	public static String computeSaveDirectory(Activity activity) {

		if (activity == null) {
			return "";
		}

		if (activity.getApplicationInfo().targetSdkVersion >= 29) {
			File file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			return file + "";
		} else {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				return Environment.getExternalStorageDirectory().toString();
			}
		}

		return "";
	}

	/**
	 * Deletes only the plain files directly inside the directory; subfolders and their content
	 * stay. Returns false for null, missing or non-directory input, and true otherwise, even if
	 * some deletions fail.
	 */
	public static boolean deleteChildFiles(File file) {
		if (file == null) {
			return false;
		}

		if (!file.exists()) {
			return false;
		}

		if (!file.isDirectory()) {
			return false;
		}

		File[] files = file.listFiles();
		for (File child : files) {
			if (child == null || !child.isFile()) {
				continue;
			}
			child.delete();
		}
		return true;
	}
}

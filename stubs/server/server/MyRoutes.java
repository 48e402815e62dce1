// Stand-in endpoints of the "my" tab: its config, profile edits, Alipay binding, the withdraw page, withdraw and the
// coin records. Users are LoginRoutes' users; what this class adds (Alipay binding, records) is kept here in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MyRoutes {
    /** user id -> Alipay nickname of the bound account. */
    static final Map<String, String> ALIPAY = new ConcurrentHashMap<>();
    /** user id -> coin records, newest first. */
    static final Map<String, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_RECORD = new AtomicInteger(1);

    private MyRoutes() {
    }

    static void register() {
        StandInServer.route("GET app/user/v1/k/myConfig", true, r -> StandInServer.data("my/myConfig.json"));
        StandInServer.route("POST app/user/v1/k/editUserInfo", true, MyRoutes::editUserInfo);
        StandInServer.route("GET app/v1/k/alipay/appLoginParams", true, r -> loginParams(r.user));
        StandInServer.route("POST app/v1/k/alipay/appCallBack", true, r -> alipayCallBack(r.user, r.param("result")));
        StandInServer.route("GET app/v1/account/k/homePage", true, r -> homePage(user(r)));
        StandInServer.route("POST app/v1/account/k/withdraw", true, r -> withdraw(user(r), r.param("money"), r.param("payType")));
        StandInServer.route("GET app/v1/account/k/detail/record", true, r -> records(r.user, r.param("type"), r.param("pageNo"), r.param("pageSize")));
    }

    /** Alipay nickname bound to the user, "" when none (for userInfo). */
    public static String alipayNickName(String userId) {
        return userId == null ? "" : ALIPAY.getOrDefault(userId, "");
    }

    private static LoginRoutes.User user(StandInServer.Request r) throws StandInServer.Fail {
        LoginRoutes.User user = LoginRoutes.user(r.user);
        if (user == null) throw new StandInServer.Fail(301, "登录已失效，请重新登录");
        return user;
    }

    private static Object editUserInfo(StandInServer.Request r) throws StandInServer.Fail {
        LoginRoutes.User user = user(r);
        String nickName = r.json != null && r.json.has("nickName") ? r.json.get("nickName").getAsString().trim() : "";
        String avatar = r.json != null && r.json.has("avatar") ? r.json.get("avatar").getAsString() : "";
        if (nickName.isEmpty() && avatar.isEmpty()) throw new StandInServer.Fail(500, "昵称不能为空");
        if (!nickName.isEmpty()) user.nickName = nickName;
        if (!avatar.isEmpty()) user.avatar = avatar;
        StandInServer.log("editUserInfo " + user.id + " nickName=" + user.nickName);
        return null;
    }

    private static Object loginParams(String userId) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("apiname", "com.alipay.account.auth");
        out.put("app_id", "YOUR_ALIPAY_APP_ID");
        out.put("app_name", "mc");
        out.put("auth_type", "AUTHACCOUNT");
        out.put("biz_type", "openservice");
        out.put("method", "alipay.open.auth.sdk.code.get");
        out.put("pid", "YOUR_ALIPAY_PID");
        out.put("product_id", "APP_FAST_LOGIN");
        out.put("scope", "kuaijie");
        // The sign is a fixed string here, whereas Alipay's app authorization expects an RSA2
        // signature computed over these parameters with the app's private key, so Alipay would not
        // accept these parameters as they stand.
        out.put("sign", "stand-in-signature");
        out.put("sign_type", "RSA2");
        out.put("target_id", "t" + userId + "_" + System.currentTimeMillis());
        return out;
    }

    /** Binds the Alipay account named in the SDK's result string (result_code 200 and an auth_code). */
    private static Object alipayCallBack(String userId, String result) throws StandInServer.Fail {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("\"", ""), StandardCharsets.UTF_8));
        }
        String authCode = fields.getOrDefault("auth_code", "");
        if (!"200".equals(fields.get("result_code")) || authCode.isEmpty()) throw new StandInServer.Fail(500, "支付宝授权失败");
        ALIPAY.put(userId, "支付宝用户" + authCode.substring(0, Math.min(4, authCode.length())));
        StandInServer.log("alipay bound for " + userId + " (auth_code " + authCode + ")");
        return null;
    }

    private static Object homePage(LoginRoutes.User user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("alipayAvatar", "");
        out.put("alipayId", "");
        out.put("alipayNickName", alipayNickName(user.id));
        out.put("goldMoney", String.format("%.2f", user.goldNum / 10000.0));
        out.put("goldNum", String.valueOf(user.goldNum));
        out.put("rewardOptionalList", StandInServer.data("my/withdrawOptions.json"));
        out.put("wechatOpenid", user.openid);
        out.put("weixinAvatar", user.wxAvatar);
        out.put("weixinNickName", user.wxNickname);
        out.put("withdrawRate", 10000.0);
        return out;
    }

    /** Refuses an unknown amount, more than the balance and an unbound method; else takes the coins and records it. */
    private static Object withdraw(LoginRoutes.User user, String money, String payType) throws StandInServer.Fail {
        long cost = -1;
        for (JsonElement option : (JsonArray) StandInServer.data("my/withdrawOptions.json")) {
            if (option.getAsJsonObject().get("amount").getAsString().equals(money)) {
                cost = Long.parseLong(option.getAsJsonObject().get("goldNum").getAsString());
            }
        }
        if (cost < 0) throw new StandInServer.Fail(500, "提现金额不正确");
        boolean bound = "1".equals(payType) ? !alipayNickName(user.id).isEmpty() : "2".equals(payType) && !user.openid.isEmpty();
        if (!bound) throw new StandInServer.Fail(500, "1".equals(payType) ? "请先绑定支付宝" : "请先绑定微信");
        synchronized (user) {
            if (user.goldNum < cost) throw new StandInServer.Fail(500, "您的金币不足");
            user.goldNum -= cost;
        }
        record(user.id, "3", "提现到" + ("1".equals(payType) ? "支付宝" : "微信"), "-" + cost, money + "元");
        StandInServer.log("withdraw " + money + " (" + cost + " coins) by " + user.id + " to payType " + payType);
        return null;
    }

    /** Adds a coin record: type "2" income, "3" withdraw. */
    public static void record(String userId, String type, String title, String money, String remark) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", String.valueOf(NEXT_RECORD.getAndIncrement()));
        rec.put("userId", userId);
        rec.put("type", type);
        rec.put("businessType", type);
        rec.put("title", title);
        rec.put("money", money);
        rec.put("remark", remark);
        rec.put("icon", "https://app.example/img/icon/record.png");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        rec.put("gmtCreate", now);
        rec.put("gmtModified", now);
        rec.put("accountPrepaidId", "");
        RECORDS.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>())).add(0, rec);
    }

    /** type 1 all, 2 income, 3 withdraw; pages from 1. */
    private static Object records(String userId, String type, String pageNo, String pageSize) throws StandInServer.Fail {
        int page;
        int size;
        try {
            page = Integer.parseInt(pageNo);
            size = Integer.parseInt(pageSize);
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(500, "参数错误");
        }
        if (page < 1 || size < 1) throw new StandInServer.Fail(500, "参数错误");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> rec : RECORDS.getOrDefault(userId, List.of())) {
            if ("1".equals(type) || type.equals(rec.get("type"))) all.add(rec);
        }
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("info", all.subList(from, to));
        out.put("pageNo", page);
        out.put("pageSize", size);
        out.put("pages", (all.size() + size - 1) / size);
        out.put("total", all.size());
        return out;
    }
}

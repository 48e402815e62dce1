// Stand-in for the app server's login and user endpoints (app/user/v1/k/...): SMS code, phone login, WeChat login,
// user info. Users live in memory; the SMS it would send is printed. Registered by one line in StandInServer.
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoginRoutes {
    /** How long an SMS code is accepted. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    /** One account: its phone (may be empty) and the WeChat user bound to it (may be empty). */
    static final class User {
        final String id;
        String phone = "";
        String openid = "";
        String wxNickname = "";
        String wxAvatar = "";
        String nickName = "";
        String avatar = "";
        long goldNum;

        User(String id) { this.id = id; }
    }

    private record Code(String code, long expires) {}

    static final Map<String, User> USERS = new ConcurrentHashMap<>();          // id -> user
    private static final Map<String, Code> CODES = new ConcurrentHashMap<>();  // phone -> last code sent
    private static final AtomicInteger NEXT_ID = new AtomicInteger(10001);

    private LoginRoutes() {
    }

    static void register() {
        StandInServer.route("POST app/user/v1/k/sendVerifyCode", false, r -> sendCode(r.param("phone")));
        StandInServer.route("POST app/user/v1/k/login", false, LoginRoutes::phoneLogin);
        StandInServer.route("POST app/user/v1/k/wxlogin", false, r -> wxLogin(r.param("wxCode"), r.param("type"), r.user));
        StandInServer.route("GET app/user/v1/k/userInfo", true, r -> userInfo(USERS.get(r.user)));
    }

    /** The user behind a user id (the Request.user of a user endpoint), or null. */
    public static User user(String id) {
        return id == null ? null : USERS.get(id);
    }

    private static Object sendCode(String phone) throws StandInServer.Fail {
        if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail(400, "手机号格式不正确");
        // random, unless -Dstandin.smscode fixes it (a start command given all its steps at once)
        String code = System.getProperty("standin.smscode", String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
        CODES.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        StandInServer.log("SMS to " + phone + ": 您的验证码是 " + code + "，5分钟内有效。");
        return null;
    }

    private static Object phoneLogin(StandInServer.Request r) throws StandInServer.Fail {
        JsonObject body = r.json != null ? r.json : new JsonObject();
        String phone = string(body, "phone");
        String code = string(body, "code");
        Code sent = CODES.get(phone);
        if (sent == null || !sent.code().equals(code)) throw new StandInServer.Fail(400, "验证码错误");
        if (System.currentTimeMillis() > sent.expires()) {
            CODES.remove(phone);
            throw new StandInServer.Fail(400, "验证码已过期，请重新获取");
        }
        CODES.remove(phone); // a code logs in once
        User user = null;
        for (User u : USERS.values()) if (u.phone.equals(phone)) user = u;
        String wxUserInfo = string(body, "wxUserInfo");
        User wx = null;
        if (!wxUserInfo.isEmpty()) {
            JsonObject info = StandInServer.GSON.fromJson(wxUserInfo, JsonObject.class);
            String openid = string(info, "openid");
            if (openid.isEmpty()) throw new StandInServer.Fail(400, "微信用户信息无效");
            wx = byOpenid(openid);
            if (wx == null) throw new StandInServer.Fail(400, "微信用户不存在");
        }
        if (user == null) {
            // a WeChat account without a phone takes the phone; else a new account
            if (wx != null && wx.phone.isEmpty()) user = wx;
            else user = newUser();
            user.phone = phone;
            if (user.nickName.isEmpty()) user.nickName = "用户" + phone.substring(7);
        }
        if (wx != null && wx != user) { // bind the WeChat user to the phone's account
            if (!wx.phone.isEmpty()) throw new StandInServer.Fail(400, "该微信已绑定其他手机号");
            user.openid = wx.openid;
            user.wxNickname = wx.wxNickname;
            user.wxAvatar = wx.wxAvatar;
            USERS.remove(wx.id);
            StandInServer.TOKENS.values().removeIf(wx.id::equals);
        }
        StandInServer.log("login " + phone + " -> user " + user.id + (wx != null ? ", WeChat " + user.openid + " bound" : ""));
        return login(user);
    }

    /** Type "1" logs in (or signs up) the WeChat user; type "2" binds it to the user of the token (userId). */
    private static Object wxLogin(String wxCode, String type, String userId) throws StandInServer.Fail {
        if (!type.equals("1") && !type.equals("2")) throw new StandInServer.Fail(400, "不支持的类型: " + type);
        if (wxCode.isEmpty()) throw new StandInServer.Fail(400, "微信授权失败");
        // WeChat would turn the code into the user's openid; here the code names the WeChat user
        String openid = "wx_" + wxCode;
        User user = byOpenid(openid);
        if (type.equals("2")) {
            User me = user(userId);
            if (me == null) throw new StandInServer.Fail(301, "登录已失效，请重新登录");
            if (user != null && user != me) throw new StandInServer.Fail(400, "该微信已绑定其他账号");
            user = me;
            user.openid = openid;
            user.wxNickname = "微信用户" + wxCode;
            user.wxAvatar = "https://app.example/img/avatar/wx_" + wxCode + ".png";
        } else if (user == null) {
            user = newUser();
            user.openid = openid;
            user.wxNickname = "微信用户" + wxCode;
            user.wxAvatar = "https://app.example/img/avatar/wx_" + wxCode + ".png";
            user.nickName = user.wxNickname;
        }
        Map<String, Object> wechat = new LinkedHashMap<>();
        wechat.put("openid", user.openid);
        wechat.put("nickname", user.wxNickname);
        wechat.put("headimgurl", user.wxAvatar);
        wechat.put("sex", "");
        wechat.put("city", "");
        wechat.put("country", "");
        wechat.put("province", "");
        wechat.put("unionid", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("isBindPhone", !user.phone.isEmpty());
        out.put("weChatData", StandInServer.GSON.toJson(wechat));
        out.put("login", login(user));
        StandInServer.log("wxlogin " + type + " " + openid + " -> user " + user.id + (user.phone.isEmpty() ? ", no phone" : ", phone " + user.phone));
        return out;
    }

    private static Object userInfo(User user) throws StandInServer.Fail {
        if (user == null) throw new StandInServer.Fail(301, "登录已失效，请重新登录");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("alipayAvatar", "");
        out.put("alipayId", "");
        out.put("alipayNickName", MyRoutes.alipayNickName(user.id));
        out.put("wechatOpenid", user.openid);
        out.put("weixinAvatar", user.wxAvatar);
        out.put("weixinNickName", user.wxNickname);
        out.put("avatar", user.avatar);
        out.put("code", user.id);
        out.put("goldMoney", String.format("%.2f", user.goldNum / 10000.0));
        out.put("goldNum", String.valueOf(user.goldNum));
        out.put("icons", StandInServer.data("main/icons.json"));
        out.put("nickName", user.nickName);
        out.put("userId", user.id);
        return out;
    }

    /** A fresh token for the user: {token, userId, user}. */
    private static Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        StandInServer.TOKENS.put(token, user.id);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", Integer.parseInt(user.id));
        u.put("phone", user.phone);
        u.put("nickName", user.nickName);
        u.put("avatar", user.avatar);
        u.put("wxOpenid", user.openid);
        u.put("wxNickname", user.wxNickname);
        u.put("wxAvatal", user.wxAvatar);
        u.put("token", token);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("token", token);
        out.put("userId", user.id);
        out.put("user", u);
        return out;
    }

    private static User newUser() {
        User user = new User(String.valueOf(NEXT_ID.getAndIncrement()));
        user.avatar = "https://app.example/img/avatar/" + user.id + ".png";
        USERS.put(user.id, user);
        return user;
    }

    private static User byOpenid(String openid) {
        for (User u : USERS.values()) if (u.openid.equals(openid)) return u;
        return null;
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}

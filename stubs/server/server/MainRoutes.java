// Stand-in endpoints of the main screen: the home carousel, the game lists by source, type and page, the game search,
// the version check (the app's version against the newest) with its APK, and the coin award. Data in stubs/server/data/main; users and their coins are
// LoginRoutes' users, income records go to MyRoutes.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MainRoutes {
    /** Games per page of game/list. */
    static final int PAGE_SIZE = 10;
    /** Coins for an award that names no amount, by business type (2 reward ad, 3 video). */
    static final Map<String, Long> DEFAULT_AWARD = Map.of("2", 200L, "3", 50L);
    /** Where the version check's APK is served from: https://app.example/download/kuwan.apk. */
    static final Path APK = StandInServer.DATA.resolve("pages").resolve("download").resolve("kuwan.apk");

    private MainRoutes() {
    }

    static void register() {
        StandInServer.route("GET app/v1/k/index/carousel", false, r -> StandInServer.data("main/carousel.json"));
        StandInServer.route("GET app/v1/k/index/game/list", false, r -> gameList(r.param("source"), r.param("type"), r.param("pageNo")));
        StandInServer.route("GET app/v1/k/index/game/search", false, r -> gameSearch(r.param("searchtxt")));
        StandInServer.route("GET app/v1/appversion/check", false, r -> version(r.headers.getFirst("appversion")));
        StandInServer.route("POST app/v1/gold/k/award", true, r -> award(r.user, r.param("money"), r.param("businessType"), r.param("name")));
        writeApk();
    }

    /**
     * The newest version (main/version.json: its update is 1, offered, or 2, forced, as -Dstandin.forceupdate=true makes
     * it for a run), or, when the app's version (its appversion header) is not older, no update (update 0).
     */
    private static Object version(String appVersion) {
        JsonObject newest = StandInServer.data("main/version.json").getAsJsonObject();
        if (Boolean.getBoolean("standin.forceupdate")) newest.addProperty("update", 2);
        if (compare(String.valueOf(appVersion), newest.get("versionNum").getAsString()) >= 0) newest.addProperty("update", 0);
        StandInServer.log("version check: the app has " + appVersion + ", the newest is " + newest.get("versionNum") + ", update " + newest.get("update"));
        return newest;
    }

    /** Compares two versions number by number ("1.10" is after "1.9"); a part that is no number counts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && x[i].matches("\\d{1,9}") ? Integer.parseInt(x[i]) : 0,
                    i < y.length && y[i].matches("\\d{1,9}") ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** A list's page number: from 1. */
    static int page(String pageNo) throws StandInServer.Fail {
        int page;
        try {
            page = Integer.parseInt(pageNo);
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(500, "pageNo 有误");
        }
        if (page < 1) throw new StandInServer.Fail(500, "pageNo 有误");
        return page;
    }

    /** One page (from 1) of the games of a source ("0" home, "1" earn) and type (tab index). */
    private static Object gameList(String source, String type, String pageNo) throws StandInServer.Fail {
        int page = page(pageNo);
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement game : StandInServer.data("main/games.json").getAsJsonArray()) {
            JsonObject o = game.getAsJsonObject();
            if (o.get("source").getAsString().equals(source) && o.get("type").getAsString().equals(type)) {
                matching.add(game);
            }
        }
        int from = Math.min((page - 1) * PAGE_SIZE, matching.size());
        return matching.subList(from, Math.min(from + PAGE_SIZE, matching.size()));
    }

    /** Every game whose title holds the text, each once. */
    private static Object gameSearch(String text) {
        Map<String, JsonElement> found = new LinkedHashMap<>();
        if (!text.isBlank()) {
            for (JsonElement game : StandInServer.data("main/games.json").getAsJsonArray()) {
                JsonObject o = game.getAsJsonObject();
                if (o.get("title").getAsString().contains(text.trim())) {
                    found.putIfAbsent(o.get("id").getAsString(), game);
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    /** Adds the coins (money, or the business type's default) to the user and records the income. */
    private static Object award(String userId, String money, String businessType, String name) throws StandInServer.Fail {
        LoginRoutes.User user = LoginRoutes.user(userId);
        if (user == null) throw new StandInServer.Fail(301, "登录已失效，请重新登录");
        long amount;
        try {
            amount = money.isBlank() ? DEFAULT_AWARD.getOrDefault(businessType, 0L) : Long.parseLong(money.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(500, "金额有误");
        }
        if (amount <= 0) throw new StandInServer.Fail(500, "金额有误");
        synchronized (user) {
            user.goldNum += amount;
        }
        String title = switch (businessType) {
            case "2" -> "看广告奖励";
            case "3" -> "看视频奖励";
            case "4" -> "玩小游戏奖励";
            default -> "金币奖励";
        };
        MyRoutes.record(user.id, "2", title, String.valueOf(amount), name);
        StandInServer.log("award " + amount + " coins (type " + businessType + ") to user " + user.id + ", now " + user.goldNum);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("amount", String.valueOf(amount));
        return out;
    }

    /** A small stand-in package for the update download, written when the server starts (never committed). */
    private static void writeApk() {
        try {
            Files.createDirectories(APK.getParent());
            if (!Files.isRegularFile(APK)) {
                byte[] body = new byte[64 * 1024];
                for (int i = 0; i < body.length; i++) body[i] = (byte) i;
                Files.write(APK, body);
            }
        } catch (IOException e) {
            StandInServer.log("could not write " + APK + ": " + e);
        }
    }
}

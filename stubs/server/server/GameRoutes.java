// Stand-in endpoints of the mini-game API: h5gameList.ashx (getListPlayed, getIndexList, removePlayedGame, getBanner,
// getClassGamesList, getAllGames, getAllClassGames) and h5game.ashx (getAppConfig, getGameDetail), plus the pages under
// page/. The mini-game API answers in its own shape ({"status":0,"msg":..., ...}, status 0 = success), not in the app
// API's envelope, so StandInServer.serve hands these paths here first. Every API call is checked as the real server
// checks it: the keycode the client computes (app.game.NetClient.buildSignedUrl) over the sorted parameters, the last
// path segment and the app key of the calling appid. Data in data/games/, the played lists in memory (per userid).
// Other classes add actions with action(file, name, handler) and mark a game played with markPlayed(userid, gid).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class GameRoutes {
    /** One action: the parameters (query and form, decoded) and the caller's userid; returns the whole reply. */
    public interface Action { Map<String, Object> handle(Map<String, String> params, String userId); }

    static final Map<String, Action> ACTIONS = new ConcurrentHashMap<>();   // "h5gamelist.ashx getListPlayed" -> action
    /** userid -> gids played, most recent first. A new user starts with data/games/played.json. */
    static final Map<String, Deque<String>> PLAYED = new ConcurrentHashMap<>();
    static final String PAGE_HOST = "https://games.example/";

    private GameRoutes() {
    }

    static {
        action("h5gameList.ashx", "getListPlayed", (p, u) -> page(games(played(u)), p, 20));
        action("h5gameList.ashx", "removePlayedGame", (p, u) -> {
            boolean removed = played(u).remove(p.getOrDefault("gid", ""));
            return removed ? ok() : fail(1, "该游戏不在玩过列表中");
        });
        action("h5gameList.ashx", "getIndexList", (p, u) -> indexList(p));
        action("h5gameList.ashx", "getBanner", (p, u) -> {
            JsonObject banners = StandInServer.data("games/banners.json").getAsJsonObject();
            JsonElement list = banners.get(p.getOrDefault("placeid", ""));
            Map<String, Object> reply = ok();
            reply.put("data", list == null ? new JsonArray() : list);
            return reply;
        });
        action("h5gameList.ashx", "getClassGamesList", GameRoutes::classGamesList);
        action("h5gameList.ashx", "getAllGames", (p, u) -> {
            Map<String, Object> reply = ok();
            reply.put("items", games(allGids()));
            return reply;
        });
        action("h5gameList.ashx", "getAllClassGames", (p, u) -> {
            Map<String, Object> reply = ok();
            reply.put("items", classes());
            return reply;
        });
        action("h5game.ashx", "getAppConfig", (p, u) -> {
            Map<String, Object> reply = ok();
            reply.put("indexurl", URLEncoder.encode(PAGE_HOST + "page/gamelist.html", StandardCharsets.UTF_8));
            return reply;
        });
        action("h5game.ashx", "getGameDetail", (p, u) -> {
            JsonObject game = game(p.getOrDefault("gid", ""));
            if (game == null) return fail(1, "游戏不存在");
            Map<String, Object> reply = ok();
            reply.put("pageurl", URLEncoder.encode(PAGE_HOST + "page/gamedetail.html?gid=" + game.get("GID").getAsString(), StandardCharsets.UTF_8));
            reply.put("item", game);
            return reply;
        });
    }

    /** Adds an action of one .ashx file (case-insensitive, as the client signs it). */
    public static void action(String file, String name, Action handler) {
        ACTIONS.put(file.toLowerCase() + " " + name, handler);
    }

    /** Puts a game first in the user's played list (when a game is opened). */
    public static void markPlayed(String userId, String gid) {
        Deque<String> list = played(userId);
        list.remove(gid);
        list.addFirst(gid);
    }

    /** Answers the mini-game API (api/*.ashx) and its pages (page/*); false for any other path. */
    static boolean serve(HttpExchange ex, String path, String rawQuery) throws IOException {
        if (path.startsWith("page/") && ex.getRequestMethod().equals("GET")) {
            Path file = StandInServer.DATA.resolve("games/pages").resolve(path.substring(5)).normalize();
            if (!file.startsWith(StandInServer.DATA.resolve("games/pages")) || !Files.isRegularFile(file)) return false;
            StandInServer.sendFile(ex, path, path.endsWith(".js") ? "application/javascript; charset=utf-8" : "text/html; charset=utf-8", Files.readAllBytes(file));
            return true;
        }
        if (!path.startsWith("api/") || !path.endsWith(".ashx")) return false;
        String file = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = decode(body);
        Map<String, String> query = decode(rawQuery);
        Map<String, String> params = new LinkedHashMap<>(form);
        params.putAll(query);
        Map<String, Object> reply;
        String action = params.getOrDefault("action", "");
        Action handler = ACTIONS.get(file + " " + action);
        String expected = keycode(file, rawQuery, form, appKey(query.get("appid")));
        if (!expected.equals(query.get("keycode"))) {
            reply = fail(-3, "签名错误");
        } else if (handler == null) {
            reply = fail(-1, "no such action: " + file + " " + action);
        } else {
            reply = handler.handle(params, query.getOrDefault("userid", ""));
        }
        StandInServer.log("POST " + path + " " + action + " -> " + reply.get("status"));
        send(ex, 200, "application/json; charset=utf-8", StandInServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * The keycode as NetClient computes it: the query's fields as they stand in the URL (the device fields, already
     * encoded) over the form fields (raw), sorted by name, joined "k=v&...", then the last path segment, URL-decoded (kept
     * as it is where a "%" has no two hex digits), URL-encoded, lower-cased, then the app key, MD5 in lower-case hex.
     */
    static String keycode(String lastSegment, String rawQuery, Map<String, String> form, String appKey) {
        TreeMap<String, String> sorted = new TreeMap<>(form);
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String item : rawQuery.split("&")) {
                String[] kv = item.split("=");
                if (kv.length > 0 && !kv[0].equals("keycode")) sorted.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        StringBuilder pp = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            pp.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        String text = (pp.length() > 0 ? pp.substring(1) : "") + lastSegment.toLowerCase();
        try {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // a "%" without two hex digits: encoded undecoded, as the client does
        }
        return md5(URLEncoder.encode(text, StandardCharsets.UTF_8).toLowerCase() + appKey);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key of an app id (data/games/apps.json); an unknown id signs with "null", as a client without a key does. */
    static String appKey(String appId) {
        JsonElement key = StandInServer.data("games/apps.json").getAsJsonObject().get(String.valueOf(appId));
        return key == null ? "null" : key.getAsString();
    }

    private static Map<String, Object> indexList(Map<String, String> p) {
        JsonArray cells = StandInServer.data("games/index.json").getAsJsonArray();
        JsonArray expanded = new JsonArray();
        for (JsonElement e : cells) {
            JsonObject cell = e.getAsJsonObject().deepCopy();
            if (cell.has("gids")) {
                List<String> gids = new ArrayList<>();
                cell.remove("gids").getAsJsonArray().forEach(g -> gids.add(g.getAsString()));
                cell.add("data", games(gids));
            }
            expanded.add(cell);
        }
        return page(expanded, p, 4);
    }

    private static Map<String, Object> classGamesList(Map<String, String> p, String userId) {
        String classId = p.getOrDefault("classid", "");
        if (classId.isEmpty()) {
            Map<String, Object> reply = ok();
            reply.put("items", classes());
            return reply;
        }
        for (JsonElement c : classes()) {
            if (c.getAsJsonObject().get("classid").getAsString().equals(classId)) {
                Map<String, Object> reply = page(c.getAsJsonObject().getAsJsonArray("data"), p, 20);
                reply.put("classname", c.getAsJsonObject().get("classname").getAsString());
                return reply;
            }
        }
        return fail(1, "分类不存在");
    }

    /** The classes with their games (a class lists its games under "data"). */
    static JsonArray classes() {
        JsonArray classes = StandInServer.data("games/classes.json").getAsJsonArray();
        for (JsonElement c : classes) {
            List<String> gids = new ArrayList<>();
            for (JsonElement g : StandInServer.data("games/games.json").getAsJsonArray()) {
                if (g.getAsJsonObject().get("classid").getAsString().equals(c.getAsJsonObject().get("classid").getAsString())) {
                    gids.add(g.getAsJsonObject().get("GID").getAsString());
                }
            }
            c.getAsJsonObject().add("data", games(gids));
        }
        return classes;
    }

    static List<String> allGids() {
        List<String> gids = new ArrayList<>();
        StandInServer.data("games/games.json").getAsJsonArray().forEach(g -> gids.add(g.getAsJsonObject().get("GID").getAsString()));
        return gids;
    }

    static JsonObject game(String gid) {
        for (JsonElement g : StandInServer.data("games/games.json").getAsJsonArray()) {
            if (g.getAsJsonObject().get("GID").getAsString().equals(gid)) {
                JsonObject game = g.getAsJsonObject();
                JsonObject config = new JsonObject();
                config.addProperty("gid", gid);
                JsonObject click = new JsonObject();
                click.addProperty("method", "openH5GameWebView");
                click.addProperty("config", URLEncoder.encode(config.toString(), StandardCharsets.UTF_8));
                game.addProperty("CLICK", URLEncoder.encode(click.toString(), StandardCharsets.UTF_8));
                return game;
            }
        }
        return null;
    }

    /** The games of these ids, in this order, each with its CLICK action (open the game); unknown ids are skipped. */
    static JsonArray games(Iterable<String> gids) {
        JsonArray list = new JsonArray();
        for (String gid : gids) {
            JsonObject game = game(gid);
            if (game != null) list.add(game);
        }
        return list;
    }

    static Deque<String> played(String userId) {
        return PLAYED.computeIfAbsent(userId == null ? "" : userId, u -> {
            Deque<String> list = new ConcurrentLinkedDeque<>();
            StandInServer.data("games/played.json").getAsJsonArray().forEach(g -> list.add(g.getAsString()));
            return list;
        });
    }

    /** One page of list as "items" (pageno from 1, pagesize or the default); a page past the end is empty. */
    static Map<String, Object> page(JsonArray list, Map<String, String> p, int defaultSize) {
        int pageNo = number(p.get("pageno"), 1);
        int size = number(p.get("pagesize"), defaultSize);
        if (pageNo < 1 || size < 1) return fail(1, "分页参数错误");
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(list.size(), pageNo * size); i++) {
            items.add(list.get(i));
        }
        Map<String, Object> reply = ok();
        reply.put("items", items);
        reply.put("total", list.size());
        return reply;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("msg", "success");
        return reply;
    }

    static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> into = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return into;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(pair, "");
            }
        }
        return into;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}

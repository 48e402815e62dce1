// Stand-in endpoints of the H5 game player: h5game.ashx (getGameInfo, getGameCfg, updateUserScore, getUserScore,
// getRanking, addUserActionLog, addLog), h5gameData.ashx (getUserGameDataAllKey, setUserGameDataWithKey,
// removeUserGameDataByKey, clearUserGameData) and h5gameTj.ashx (addSCTj, addAdTj). Games come from
// data/games/games.json, each with its page settings (PLAY: direction, Back forbidden, title bar place, save keys) and
// config (CFG); games 11, 15 and 21 play landscape, game 16 forbids Back. Game 2 also has a package (page/zips/g2_1.zip
// holding 1/index.html), game 3 names a package the server does not have (the player falls back to the online page),
// game 5 an API script run in its page. State in memory.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class H5GameRoutes {
    /** userid + " " + gid -> key -> saved data. */
    static final Map<String, Map<String, String>> SAVES = new ConcurrentHashMap<>();
    /** gid -> userid -> best score and name. */
    static final Map<String, Map<String, String[]>> SCORES = new ConcurrentHashMap<>();
    /** Every play-time and ad report, as received. */
    static final List<Map<String, String>> REPORTS = java.util.Collections.synchronizedList(new ArrayList<>());

    private H5GameRoutes() {
    }

    public static void register() {
        GameRoutes.action("h5game.ashx", "getGameInfo", (p, u) -> {
            String gid = p.getOrDefault("gid", "");
            JsonObject game = GameRoutes.game(gid);
            if (game == null) return GameRoutes.fail(1, "游戏不存在");
            GameRoutes.markPlayed(u, gid);
            Map<String, Object> reply = GameRoutes.ok();
            reply.put("gname", game.get("GNAME").getAsString());
            reply.put("gurl", GameRoutes.PAGE_HOST + "page/play.html?gid=" + gid);
            game.getAsJsonObject("PLAY").entrySet().forEach(e -> reply.put(e.getKey(), e.getValue().getAsString())); // its own settings
            reply.put("tlstatus", "1");
            reply.put("open_cache", "1");
            reply.put("ad_status_bn", "1");
            reply.put("ad_status_exit", "1");
            reply.put("exit_tips", "");
            if ("2".equals(gid)) {
                reply.put("zipurl", GameRoutes.PAGE_HOST + "page/zips/g2_1.zip");
                reply.put("zipfolder", "g2");
                reply.put("zipversion", "1");
            }
            if ("5".equals(gid)) reply.put("apijsurl", GameRoutes.PAGE_HOST + "page/bridge.js"); // the page's API script
            if ("3".equals(gid)) {
                reply.put("zipurl", GameRoutes.PAGE_HOST + "page/zips/g3_1.zip");
                reply.put("zipfolder", "g3");
                reply.put("zipversion", "1");
            }
            return reply;
        });
        GameRoutes.action("h5game.ashx", "getGameCfg", (p, u) -> {
            JsonObject game = GameRoutes.game(p.getOrDefault("gid", ""));
            if (game == null) return GameRoutes.fail(1, "游戏不存在");
            Map<String, Object> reply = GameRoutes.ok();
            reply.put("gid", p.get("gid"));
            reply.put("cfg", game.get("CFG").getAsString());
            return reply;
        });
        GameRoutes.action("h5game.ashx", "updateUserScore", (p, u) -> {
            long score;
            try {
                score = Long.parseLong(p.getOrDefault("score", ""));
            } catch (NumberFormatException e) {
                return GameRoutes.fail(1, "分数错误");
            }
            Map<String, String[]> board = SCORES.computeIfAbsent(p.getOrDefault("gid", ""), g -> new ConcurrentHashMap<>());
            String[] old = board.get(u);
            Map<String, Object> reply = GameRoutes.ok();
            if (old == null || Long.parseLong(old[0]) < score) {
                board.put(u, new String[]{String.valueOf(score), p.getOrDefault("nickname", ""), p.getOrDefault("headurl", "")});
                reply.put("msg", "新纪录 " + score);
            } else {
                reply.put("msg", "");
            }
            return reply;
        });
        GameRoutes.action("h5game.ashx", "getUserScore", (p, u) -> {
            List<Map.Entry<String, String[]>> ranking = ranking(p.getOrDefault("gid", ""));
            Map<String, Object> reply = GameRoutes.ok();
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).getKey().equals(u)) {
                    reply.put("userscore", ranking.get(i).getValue()[0]);
                    reply.put("userrank", String.valueOf(i + 1));
                }
            }
            return reply;
        });
        GameRoutes.action("h5game.ashx", "getRanking", (p, u) -> {
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (Map.Entry<String, String[]> e : ranking(p.getOrDefault("gid", ""))) {
                JsonObject item = new JsonObject();
                item.addProperty("score", e.getValue()[0]);
                item.addProperty("nickname", e.getValue()[1]);
                item.addProperty("headurl", e.getValue()[2]);
                items.add(item);
            }
            Map<String, Object> reply = GameRoutes.ok();
            reply.put("items", items);
            return reply;
        });
        GameRoutes.action("h5game.ashx", "addUserActionLog", (p, u) -> {
            Map<String, Object> reply = GameRoutes.ok();
            reply.put("msg", ""); // no message for the player (the game shows a non-empty one)
            return reply;
        });
        GameRoutes.action("h5game.ashx", "addLog", (p, u) -> GameRoutes.ok());

        GameRoutes.action("h5gameData.ashx", "getUserGameDataAllKey", (p, u) -> {
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            saves(u, p).forEach((k, v) -> {
                JsonObject item = new JsonObject();
                item.addProperty("KEY", k);
                item.addProperty("DATA", v);
                items.add(item);
            });
            Map<String, Object> reply = GameRoutes.ok();
            reply.put("items", items);
            return reply;
        });
        GameRoutes.action("h5gameData.ashx", "setUserGameDataWithKey", (p, u) -> {
            if (p.getOrDefault("key", "").isEmpty()) return GameRoutes.fail(1, "key为空");
            saves(u, p).put(p.get("key"), p.getOrDefault("data", ""));
            return GameRoutes.ok();
        });
        GameRoutes.action("h5gameData.ashx", "removeUserGameDataByKey", (p, u) -> {
            saves(u, p).remove(p.getOrDefault("key", ""));
            return GameRoutes.ok();
        });
        GameRoutes.action("h5gameData.ashx", "clearUserGameData", (p, u) -> {
            saves(u, p).clear();
            return GameRoutes.ok();
        });

        GameRoutes.action("h5gameTj.ashx", "addSCTj", (p, u) -> report(p));
        GameRoutes.action("h5gameTj.ashx", "addAdTj", (p, u) -> report(p));
    }

    private static Map<String, Object> report(Map<String, String> p) {
        REPORTS.add(p);
        return GameRoutes.ok();
    }

    private static Map<String, String> saves(String userId, Map<String, String> p) {
        return SAVES.computeIfAbsent(userId + " " + p.getOrDefault("gid", ""), k -> new ConcurrentHashMap<>());
    }

    /** The scores of one game, best first. */
    static List<Map.Entry<String, String[]>> ranking(String gid) {
        List<Map.Entry<String, String[]>> list = new ArrayList<>(SCORES.getOrDefault(gid, Map.of()).entrySet());
        list.sort((a, b) -> Long.compare(Long.parseLong(b.getValue()[0]), Long.parseLong(a.getValue()[0])));
        return list;
    }
}

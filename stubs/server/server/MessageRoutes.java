// Stand-in endpoints of the "my" tab's messages and tasks: the message list paged by the last id seen, marking a
// message read, and the games the user has joined, paged. Data in stubs/server/data/message (the messages every
// account receives, newest first, and the games a new account has joined, ids of main/games.json); users are
// LoginRoutes' users, and what each has read or joined is kept here in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageRoutes {
    /** Games per page of game/joined (the app sends only pageNo). */
    static final int JOINED_PAGE_SIZE = 10;
    /** user id -> ids of the messages it has read. */
    static final Map<String, Set<String>> READ = new ConcurrentHashMap<>();
    /** user id -> ids of the games it has joined, newest first. */
    static final Map<String, List<String>> JOINED = new ConcurrentHashMap<>();

    private MessageRoutes() {
    }

    static void register() {
        StandInServer.route("GET app/message/v1/k/list", true, r -> list(user(r), r.param("endId"), r.param("pageSize")));
        StandInServer.route("POST app/message/v1/k/read", true, r -> read(user(r), r.param("msgId")));
        StandInServer.route("GET app/v1/k/index/game/joined", true, r -> joined(user(r), r.param("pageNo")));
    }

    private static LoginRoutes.User user(StandInServer.Request r) throws StandInServer.Fail {
        LoginRoutes.User user = LoginRoutes.user(r.user);
        if (user == null) throw new StandInServer.Fail(301, "登录已失效，请重新登录");
        return user;
    }

    private static Set<String> readBy(String userId) {
        return READ.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** Up to pageSize messages older than endId (ids fall from newest to oldest); endId "0" starts at the newest. */
    private static Object list(LoginRoutes.User user, String endId, String pageSize) throws StandInServer.Fail {
        long end;
        int size;
        try {
            end = Long.parseLong(endId);
            size = Integer.parseInt(pageSize);
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(500, "参数错误");
        }
        if (end < 0 || size < 1) throw new StandInServer.Fail(500, "参数错误");
        Set<String> read = readBy(user.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : StandInServer.data("message/messages.json").getAsJsonArray()) {
            if (out.size() == size) break;
            JsonObject m = e.getAsJsonObject();
            String id = m.get("id").getAsString();
            if (end != 0 && Long.parseLong(id) >= end) continue;
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("id", id);
            msg.put("userId", user.id);
            msg.put("title", m.get("title").getAsString());
            msg.put("content", m.get("content").getAsString());
            msg.put("pageUrl", m.get("pageUrl").getAsString());
            msg.put("gmtCreate", m.get("gmtCreate").getAsString());
            msg.put("timeCopyWriter", m.get("timeCopyWriter").getAsString());
            msg.put("haveRead", read.contains(id) ? "1" : "0");
            out.add(msg);
        }
        return out;
    }

    /** Marks the message read; a message already read stays as it is. */
    private static Object read(LoginRoutes.User user, String msgId) throws StandInServer.Fail {
        boolean known = false;
        for (JsonElement e : StandInServer.data("message/messages.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(msgId)) known = true;
        }
        if (!known) throw new StandInServer.Fail(500, "消息不存在");
        if (readBy(user.id).add(msgId)) StandInServer.log("message " + msgId + " read by " + user.id);
        return null;
    }

    /** The games the user has joined, one page (from 1), as main/games.json describes them. */
    private static Object joined(LoginRoutes.User user, String pageNo) throws StandInServer.Fail {
        int page = MainRoutes.page(pageNo);
        List<String> ids = joinedBy(user.id);
        Map<String, JsonElement> games = new LinkedHashMap<>();
        for (JsonElement game : StandInServer.data("main/games.json").getAsJsonArray()) {
            games.putIfAbsent(game.getAsJsonObject().get("id").getAsString(), game);
        }
        List<JsonElement> all = new ArrayList<>();
        synchronized (ids) {
            for (String id : ids) if (games.containsKey(id)) all.add(games.get(id));
        }
        int from = Math.min((page - 1) * JOINED_PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + JOINED_PAGE_SIZE, all.size()));
    }

    /** The user's joined games; a new account starts with those of message/joined.json. */
    private static List<String> joinedBy(String userId) {
        return JOINED.computeIfAbsent(userId, k -> {
            List<String> ids = Collections.synchronizedList(new ArrayList<>());
            for (JsonElement id : StandInServer.data("message/joined.json").getAsJsonArray()) ids.add(id.getAsString());
            return ids;
        });
    }
}

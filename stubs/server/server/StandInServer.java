// Stand-in for the app's servers, which are not reachable here: the app API (https://prod.api.example/ and
// dev.api.example), the agreement and H5 pages on app.example, the mini-game API hosts (api.h5-games, api.minigame(s),
// gapi.minigame, games, api.gamecenter, gapi.gamehost .example) and api.service.example. One HTTPS server on
// 127.0.0.1:443 (or -Dstandin.addr) answers them all; the app's JVM reaches it through -Djdk.net.hosts.file=stubs/server/hosts and trusts
// it through -Djavax.net.ssl.trustStore (pom.xml). Data in plain files under stubs/server/data, state in memory;
// the images the data names are plain placeholders, one colour per kind (data/img).
// It checks what the real server checks (the token header of user endpoints), and prints what it would have sent
// elsewhere. Endpoints are the route table in the static block: one line each.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** One endpoint: returns the envelope's data, or throws Fail for an envelope with another code. */
    interface Handler { Object handle(Request r) throws Fail; }

    record Route(boolean user, Handler handler) {}

    static final class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** What a handler sees: query and form fields, the JSON body, the user id behind the token, and the headers. */
    static final class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json;
        String user;
        com.sun.net.httpserver.Headers headers;
        String param(String name) { return params.getOrDefault(name, ""); }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Path DATA = Path.of(System.getProperty("standin.data", "stubs/server/data"));
    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();   // token -> user id, filled by login
    static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static HttpsServer server;
    /** A Range header of one part: "bytes=a-b", "bytes=a-" or "bytes=-n" (the last n bytes). */
    private static final Pattern RANGE = Pattern.compile("bytes=(?:(\\d{1,18})-(\\d{0,18})|-(\\d{1,18}))");
    /** Placeholder images in data/img, one colour each: the home tab's four top-menu buttons are menu1 to menu4. */
    private static final String[] IMAGE_KINDS = {"avatar", "banner", "cover", "icon", "logo", "menu1", "menu2", "menu3", "menu4"};

    static {
        route("POST app/api/v1/newEventTrace", false, r -> {
            EVENTS.add(r.params);
            log("event " + r.params);
            return null;
        });
        // -Dstandin.review=true answers as the server does while the app is under store review (hasExam "1")
        route("GET app/v1/tab/queryTab", false, r -> Boolean.getBoolean("standin.review")
                ? GSON.fromJson(GSON.toJson(data("tabs.json")).replace("\"hasExam\":\"0\"", "\"hasExam\":\"1\""), JsonElement.class)
                : data("tabs.json"));
        LoginRoutes.register();
        MyRoutes.register();
        H5GameRoutes.register();
        MainRoutes.register();
        MessageRoutes.register();
    }

    static void route(String methodAndPath, boolean user, Handler handler) {
        ROUTES.put(methodAndPath, new Route(user, handler));
    }

    /** Starts the server once per JVM (a Robolectric sandbox hands the call to the copy of the system class loader). */
    public static void start() {
        if (home() != StandInServer.class) {
            call("start");
            return;
        }
        synchronized (StandInServer.class) {
            if (server != null) return;
            String addr = System.getProperty("standin.addr", "127.0.0.1");
            try {
                char[] pass = System.getProperty("standin.keystore.password", "changeit").toCharArray();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/server/certs/server.p12"))) {
                    keys.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(keys, pass);
                SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(kmf.getKeyManagers(), null, null);
                server = HttpsServer.create(new InetSocketAddress(addr, 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.setExecutor(Executors.newCachedThreadPool(job -> {
                    Thread t = new Thread(job, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", StandInServer::serve);
                server.start();
                log("listening on https://" + addr + ":443");
            } catch (java.net.BindException e) { // another build on this machine runs one: same hosts and certificate
                log(addr + ":443 is taken; the requests go to that server, and its state is not this JVM's");
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
    }

    /** The events the app has sent (newEventTrace), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> events() {
        return home() == StandInServer.class ? EVENTS : (List<Map<String, String>>) call("events");
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String[] target = ex.getRequestURI().toString().split("\\?", 2); // not getPath(): it reads "//api/x" as a host
        String path = target[0].replaceAll("/+", "/").replaceFirst("^/", "");
        if (GameRoutes.serve(ex, path, target.length > 1 ? target[1] : null)) return; // mini-game API: its own reply shape
        String key = ex.getRequestMethod() + " " + path;
        String host = ex.getRequestHeaders().getFirst("Host");
        Route route = ROUTES.get(key);
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out = route == null && ex.getRequestMethod().equals("GET") ? image(path) : null;
        if (out != null) {
            sendFile(ex, path, "image/png", out);
            return;
        } else if (route == null && ex.getRequestMethod().equals("GET") && Files.isRegularFile(DATA.resolve("pages").resolve(path))) {
            sendFile(ex, path, "text/html; charset=utf-8", Files.readAllBytes(DATA.resolve("pages").resolve(path)));
            return;
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (route == null) {
                    status = 404;
                    throw new Fail(404, "no such endpoint: " + key);
                }
                Request r = new Request();
                parse(target.length > 1 ? target[1] : null, r.params);
                String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (contentType.contains("json") && body.length > 0) {
                    r.json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                } else {
                    parse(new String(body, StandardCharsets.UTF_8), r.params);
                }
                r.headers = ex.getRequestHeaders();
                r.user = TOKENS.get(String.valueOf(ex.getRequestHeaders().getFirst("token"))); // any route may read its user
                if (route.user() && r.user == null) throw new Fail(301, "登录已失效，请重新登录");
                Object data = route.handler().handle(r);
                envelope.put("code", 200);
                envelope.put("msg", "success");
                envelope.put("data", data);
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("msg", f.getMessage());
                envelope.put("data", null);
            } catch (RuntimeException e) {
                status = 500;
                envelope.put("code", 500);
                envelope.put("msg", String.valueOf(e));
                envelope.put("data", null);
            }
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            log(key + " (" + host + ") -> " + envelope.get("code"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        write(ex, status, out);
    }

    /**
     * Answers a GET of a served file (image, page, package) as a web server does: the whole file (200), or the part that
     * a Range header "bytes=a-b", "bytes=a-" or "bytes=-n" asks for (206, with Content-Range "bytes a-b/total"), or 416
     * (its Content-Range "bytes *" and "/total") when that part starts past the end. A header of another form is not heeded.
     */
    static void sendFile(HttpExchange ex, String path, String type, byte[] file) throws IOException {
        int status = 200;
        byte[] out = file;
        String header = ex.getRequestHeaders().getFirst("Range");
        Matcher range = header == null ? null : RANGE.matcher(header.trim());
        if (range != null && range.matches()) {
            long total = file.length;
            long from = range.group(3) != null ? total - Math.min(total, Long.parseLong(range.group(3))) : Long.parseLong(range.group(1));
            long last = range.group(3) != null || range.group(2).isEmpty() ? total - 1 : Long.parseLong(range.group(2));
            if (range.group(3) == null && !range.group(2).isEmpty() && last < from) {
                // not a valid range: the whole file
            } else if (from >= total) {
                status = 416;
                ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
                out = new byte[0];
            } else {
                status = 206;
                last = Math.min(last, total - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + last + "/" + total);
                out = Arrays.copyOfRange(file, (int) from, (int) last + 1);
            }
        }
        log(ex.getRequestMethod() + " " + path + " (" + ex.getRequestHeaders().getFirst("Host") + ") -> " + status);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (status != 416) ex.getResponseHeaders().set("Content-Type", type);
        write(ex, status, out);
    }

    /** Sends the answer's headers and body, the body slowly when -Dstandin.rate is set. */
    private static void write(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        int rate = Integer.getInteger("standin.rate", 0); // bytes a second (-Dstandin.rate), else all at once
        for (int at = 0; at < out.length; at += 4096) {
            ex.getResponseBody().write(out, at, Math.min(4096, out.length - at));
            if (rate > 0) {
                try {
                    Thread.sleep(4096 * 1000L / rate);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
        ex.close();
    }

    /**
     * The placeholder of an image path (.png, .jpg) on any host: data/img/KIND.png, the kind being the first that its
     * file name holds, else the first that its folders hold (page/icons/9.png: icon); null when none.
     */
    private static byte[] image(String path) throws IOException {
        if (!path.matches(".*\\.(png|jpg)")) return null;
        for (String part : new String[] {path.substring(path.lastIndexOf('/') + 1), path}) {
            for (String kind : IMAGE_KINDS) {
                if (part.contains(kind)) return Files.readAllBytes(DATA.resolve("img/" + kind + ".png"));
            }
        }
        return null;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A data file, parsed. */
    static JsonElement data(String name) {
        try {
            return GSON.fromJson(Files.readString(DATA.resolve(name)), JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private static Class<?> home() {
        try {
            return Class.forName(StandInServer.class.getName(), false, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return StandInServer.class;
        }
    }

    private static Object call(String method) {
        try {
            return home().getMethod(method).invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StandInServer;

/**
 * The start command (README): starts the stand-in server, then the app as Android would (the Application of the
 * manifest, then its MAIN/LAUNCHER activity, then every activity it starts), and plays the steps of -Dsteps, one after
 * another, separated by commas. After the start and after each step it prints the screen and saves it to out/NN-step.png.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = StartApp.Scripts.class)
public class StartApp {
    private static final String WECHAT = "com.tencent.mm";
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>(); // top first
    private final Set<Activity> stopped = new HashSet<>();
    private Application app;
    private Bundle wechatRequest;
    private Activity focused;
    private int shots;
    private int toastsShown;

    /** Prints the scripts the app runs in its web views' pages (javascript: loads and evaluations), as the page would get them. */
    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            if (url.startsWith("javascript:")) System.out.println("[page] runs " + url);
            super.loadUrl(url, headers);
        }

        @Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            System.out.println("[page] runs " + script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** Robolectric, with the manifest's content providers created before Application.onCreate (androidx.startup). */
    public static class Runner extends RobolectricTestRunner {
        /** Lets the main looper (its clock too) and background work run for that long, as a test's wait. */
        public static void settle(long ms) throws InterruptedException {
            for (long t = 0; t < ms; t += 25) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                runStartedServices();
            }
        }

        private static final Map<String, android.app.Service> services = new java.util.HashMap<>();
        private static int starts; // Android's start id: one more at each start

        /** As Android does: a service the app starts is created once and hears each start (Robolectric only records them). */
        static void runStartedServices() {
            Application app = RuntimeEnvironment.getApplication();
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                final Intent intent = start;
                String name = intent.getComponent().getClassName();
                android.app.Service service = services.computeIfAbsent(name + "@" + System.identityHashCode(app), key -> {
                    try {
                        return Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create().get();
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                service.onStartCommand(intent, 0, ++starts);
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            // As on Android, whose default HttpsURLConnection verifier checks the certificate's names
            // (the JDK's default refuses every name).
            javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        // bindService reaches the manifest's services as on a device (Robolectric answers a null binder otherwise)
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The device plays any sound the app opens (half a second); Robolectric's player needs to be told.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // Frames wait for the clock, as on a device: an unpaused Choreographer moves the clock 15 ms on at every frame
        // asked for, so an endless animation (the reward video page's progress ring) ran the clock far ahead.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20); // the storage has room, as on a device
        installWeChat();
        // The device's status bar (24 dp): windows get its inset, so a layout that fits system windows lies below it.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method display = systemUi.getMethod("systemUiForDefaultDisplay");
        display.setAccessible(true);
        Method behavior = systemUi.getMethod("setStatusBarBehavior", Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
        behavior.setAccessible(true);
        Field standard = systemUi.getField("STANDARD_STATUS_BAR");
        standard.setAccessible(true);
        behavior.invoke(display.invoke(null), standard.get(null));
        launch();
        show("launch");
        settle(1000);
        show("start");
        for (String step : System.getProperty("steps", "").split(",(?=\\s*(tap|type|back|wait|relaunch|refresh|more|swipe|wechat|js|url|sdk|page|alipay|touch|download)\\b)")) {
            if (step.isBlank()) continue;
            play(step.trim());
            show(step.trim());
        }
    }

    /** The user opens the app from the launcher: its MAIN/LAUNCHER activity starts. */
    private void launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Intent first = shadowOf(app).getNextStartedActivity();
        start(first.getComponent().getClassName(), first);
    }

    private void play(String step) throws Exception {
        String name = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(name.length()).replaceFirst("^:", "");
        System.out.println("\n>> " + step);
        switch (name) {
            case "tap" -> {
                View v = find(arg, true);
                while (!v.isClickable() && v.getParent() instanceof View parent) v = parent;
                if (v.isEnabled()) v.performClick();
                else System.out.println("tap: " + idName(v) + " is disabled: nothing happens"); // as a device ignores it
            }
            case "type" -> ((TextView) find(arg.substring(0, arg.indexOf('=')), false)).setText(arg.substring(arg.indexOf('=') + 1));
            case "back" -> {
                Dialog dialog = topDialog();
                if (dialog != null) dialog.onBackPressed();
                else for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) // as the key does
                    top().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
            }
            case "wait" -> settle(Long.parseLong(arg));
            case "relaunch" -> { // the user closes the app's screens and opens it again: the same app, its stored data kept
                for (ActivityController<? extends Activity> ctl : stack) ctl.get().finish();
                follow();
                launch();
            }
            case "refresh", "more" -> {
                View view = find(arg, false);
                if (view instanceof SwipeRefreshLayout swipe && name.equals("refresh")) { // the pull shows the spinner, then refreshes
                    swipe.setRefreshing(true);
                    ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
                    break;
                }
                RefreshLayout layout = (RefreshLayout) view; // a SmartRefreshLayout
                if (name.equals("refresh")) { // pulled down: it enters its refreshing state, then calls its listener, as the pull does
                    if (!layout.autoRefresh()) System.out.println("refresh: not taken, the layout is " + layout.getState());
                    break;
                }
                Object listener = field(layout, "mLoadMoreListener");
                if (listener == null) listener = field(layout, "mOnMultiListener");
                ((OnLoadMoreListener) listener).onLoadMore(layout);
            }
            case "swipe" -> { // the user swipes the list item holding that view sideways: its swipe menu opens
                View v = find(arg, true);
                while (!(v instanceof SwipeMenuLayout) && v.getParent() instanceof View parent) v = parent;
                if (!(v instanceof SwipeMenuLayout item)) throw new IllegalStateException(arg + " is in no item with a swipe menu");
                if (item.hasRightMenu()) item.smoothOpenRightMenu(0);
                else item.smoothOpenLeftMenu(0);
                item.computeScroll(); // as the frame that draws it does (frames draw nothing here)
            }
            case "wechat" -> wechat(arg);
            case "js" -> js(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            case "page" -> page(arg);
            case "alipay" -> installAlipay();
            case "touch" -> touch(find(arg.substring(0, arg.indexOf('=')), false), Long.parseLong(arg.substring(arg.indexOf('=') + 1)));
            case "url" -> url(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            case "sdk" -> sdk(arg.replaceFirst("=.*", ""), arg.replaceFirst("^[^=]*=?", ""));
            case "download", "download-pause", "download-resume", "download-cancel" -> DownloadSteps.play(name, arg);
            default -> throw new IllegalArgumentException("unknown step " + step);
        }
        settle(300);
    }

    /** What the app sends WeChat, printed by its kind; a SendAuth request is kept for wechat:. */
    private void wechatSent(Intent sent) {
        Bundle request = sent.getExtras() != null ? sent.getExtras() : new Bundle();
        int type = request.getInt("_wxapi_command_type");
        if (!request.containsKey("_wxapi_command_type")) { // a plain intent, not an SDK message
            System.out.println("[wechat] " + String.valueOf(sent.getAction()).replaceFirst(".*\\.", "")
                    + (request.containsKey(Intent.EXTRA_TEXT) ? " text: " + request.get(Intent.EXTRA_TEXT) : "")
                    + (request.containsKey(Intent.EXTRA_STREAM) ? " images: " + request.get(Intent.EXTRA_STREAM) : ""));
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            SendMessageToWX.Req share = new SendMessageToWX.Req();
            share.fromBundle(request);
            System.out.println("[wechat] share to " + (share.scene == SendMessageToWX.Req.WXSceneSession ? "a chat"
                    : share.scene == SendMessageToWX.Req.WXSceneTimeline ? "moments" : "scene " + share.scene)
                    + ": title " + share.message.title + ", description " + share.message.description
                    + (share.message.mediaObject instanceof WXWebpageObject page ? ", URL " + page.webpageUrl : ", " + share.message.mediaObject));
        } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            wechatRequest = request;
            System.out.println("[wechat] SendAuth request, scope " + request.getString("_wxapi_sendauth_req_scope")
                    + ", state " + request.getString("_wxapi_sendauth_req_state") + ", transaction " + request.getString("_wxapi_basereq_transaction"));
        } else {
            System.out.println("[wechat] request of type " + type);
        }
    }

    /** Plays the WeChat app: answers the app's last SendAuth request with this code, as WeChat's own SDK sends it. */
    private void wechat(String code) {
        if (wechatRequest == null) throw new IllegalStateException("the app has sent no SendAuth request to WeChat");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = wechatRequest.getString("_wxapi_sendauth_req_state");
        resp.transaction = wechatRequest.getString("_wxapi_basereq_transaction");
        resp.lang = "zh_CN";
        resp.country = "CN";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = String.valueOf(wechatRequest.getString("_mmessage_content")).replace("sendreq", "sendresp");
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, args);
    }

    /** Calls the web view's JS interface as its page would: js:<id>=<json> or js:<id>.<method>=<json>. */
    private void js(String target, String json) throws Exception {
        String method = target.contains(".") ? target.substring(target.indexOf('.') + 1) : null;
        WebView web = (WebView) find(target.contains(".") ? target.substring(0, target.indexOf('.')) : target, false);
        @SuppressWarnings("unchecked")
        Map<String, Object> objects = (Map<String, Object>) field(shadowOf(web), "javascriptInterfaces");
        for (Map.Entry<String, Object> e : objects.entrySet()) {
            for (Method m : e.getValue().getClass().getMethods()) {
                if (!m.isAnnotationPresent(JavascriptInterface.class) || m.getParameterCount() != 1
                        || m.getParameterTypes()[0] != String.class || method != null && !m.getName().equals(method)) continue;
                Object[] result = new Object[2];
                m.setAccessible(true); // the bridge calls it whatever class declares it
                Thread bridge = new Thread(() -> { // pages call the interface on the bridge thread, not the main one
                    try {
                        result[0] = m.invoke(e.getValue(), json);
                    } catch (ReflectiveOperationException ex) {
                        result[1] = ex;
                    }
                }, "JavaBridge");
                bridge.start();
                bridge.join();
                if (result[1] != null) throw (Exception) result[1];
                System.out.println("js: " + e.getKey() + "." + m.getName() + "(" + json + ") -> " + result[0]);
                return;
            }
        }
        throw new IllegalStateException("no JS interface method for " + target + " in " + objects.keySet());
    }

    /** The page of that web view navigates to url (e.g. an ldjsbridge:// call): its web view client is asked first. */
    private void url(String id, String url) throws Exception {
        WebView web = (WebView) find(id, false);
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        if (!taken) web.loadUrl(url); // the browser follows the link itself
        settle(300);
        System.out.println("url: " + url + (taken ? " (taken by the app)" : ""));
    }

    /**
     * The host app calls the mini-game SDK: sdk:<method>=<arg> runs LzLittleGame.getInstance().method(...) with the
     * foreground activity as its context, arg as its number or text (or, for a layout, the id of a shown one), and a
     * callback that prints what it gets.
     */
    private void sdk(String method, String arg) throws Exception {
        Object sdk = Class.forName("com.lz.aiwan.littlegame.utils.LzLittleGame").getMethod("getInstance").invoke(null);
        for (Method m : sdk.getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() < 2) continue;
            Object[] args = new Object[m.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = m.getParameterTypes()[i];
                args[i] = type.isInstance(top()) ? top() : type == int.class ? (Object) Integer.parseInt(arg) : type == String.class ? arg
                        : ViewGroup.class.isAssignableFrom(type) ? find(arg, false)
                        : java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, call, values) -> {
                            System.out.println("sdk: " + method + " -> " + call.getName() + (values == null ? "()" : " " + new com.google.gson.Gson().toJson(values)));
                            return null;
                        });
            }
            m.invoke(sdk, args);
            return;
        }
        throw new IllegalArgumentException("no SDK method " + method + "(Context, ...)");
    }

    /**
     * The page of that web view loads, as its browser reports it (Robolectric loads none): page:<id>. It starts, its
     * title (read from the served page, as the browser does) goes to the web chrome client, and it finishes.
     */
    private void page(String id) {
        List<WebView> shown = new ArrayList<>(); // page: alone is the first shown web view (one without id too)
        for (View root : roots()) walk(root, v -> { if (v instanceof WebView w) shown.add(w); });
        WebView view = id.isEmpty() && !shown.isEmpty() ? shown.get(0) : (WebView) find(id, false);
        ShadowWebView web = shadowOf(view);
        String url = pageUrl(view);
        System.out.println("page: " + url + ", headers " + web.getLastAdditionalHttpHeaders());
        web.getWebViewClient().onPageStarted(view, url, null);
        String title = url; // a page without a title reports its URL, as the browser does
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)<title>(.*?)</title>").matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            if (m.find()) title = m.group(1).trim();
        } catch (java.io.IOException e) {
            System.out.println("page: not loaded: " + e);
        }
        System.out.println("page: title " + title);
        if (web.getWebChromeClient() != null) web.getWebChromeClient().onReceivedTitle(view, title);
        web.getWebViewClient().onPageFinished(view, url);
        System.out.println("page: finished");
    }

    /** The web view's page: the URL it last loaded (not a javascript: one) enters its history first, as a browser's navigation does. */
    private static String pageUrl(WebView view) {
        String url = view.getUrl();
        android.webkit.WebHistoryItem current = view.copyBackForwardList().getCurrentItem();
        if (url == null || url.startsWith("javascript:")) return current != null ? current.getUrl() : url;
        if (current == null || !url.equals(current.getUrl())) shadowOf(view).pushEntryToHistory(url);
        return url;
    }

    /** The user keeps touching that view (plays the game in it) for ms: a touch a second. */
    private void touch(View v, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 1000) {
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
            settle(1000);
        }
    }

    /** Lets the main looper and background work run for ms (clock and real time), following started activities and services. */
    private void settle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        follow();
    }

    private void follow() {
        Runner.runStartedServices();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            ComponentName c = next.getComponent();
            ResolveInfo ri = c != null ? null : app.getPackageManager().resolveActivity(next, 0);
            if (ri != null) c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            if (c != null && c.getPackageName().equals(WECHAT)) {
                wechatSent(next);
            } else if (c == null || !c.getPackageName().equals(app.getPackageName())) {
                System.out.println("[app] started outside the app: " + next);
            } else {
                start(c.getClassName(), next);
            }
        }
        boolean topFinished = false;
        for (ActivityController<? extends Activity> ctl : new ArrayList<>(stack)) {
            if (!ctl.get().isFinishing()) continue;
            if (!stopped.remove(ctl.get())) ctl.pause().stop();
            topFinished |= ctl == stack.peek();
            ctl.destroy();
            stack.remove(ctl);
        }
        if (topFinished && !stack.isEmpty() && stopped.remove(top())) stack.peek().restart().resume();
        answerPermissions();
        focus();
    }

    /** As Android does, the window in front has the focus: the foreground activity's, unless a dialog is open over it. */
    private void focus() {
        Activity front = stack.isEmpty() || topDialog() != null ? null : top();
        if (front == focused || front != null && front.getWindow().getDecorView().getViewRootImpl() == null) return; // shown at its first frame
        for (ActivityController<? extends Activity> ctl : stack) if (ctl.get() == focused) ctl.windowFocusChanged(false);
        focused = front;
        if (front != null) stack.peek().windowFocusChanged(true);
    }

    /** Plays the user who taps "Allow" on Android's permission dialog. */
    private void answerPermissions() {
        for (ActivityController<? extends Activity> ctl : stack) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(ctl.get()).getLastRequestedPermission();
            if (request == null || !answered.add(request)) continue;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            System.out.println("[android] allowed " + String.join(", ", request.requestedPermissions));
            ctl.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private void start(String className, Intent intent) {
        ActivityInfo info = info(className);
        boolean reuse = (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0
                || info != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        ActivityController<? extends Activity> old = null;
        for (ActivityController<? extends Activity> ctl : stack) {
            if (reuse && ctl.get().getClass().getName().equals(className)) old = ctl;
        }
        if (old != null) { // brought to the front: those above it finish, it gets the intent
            for (ActivityController<? extends Activity> ctl : stack) {
                if (ctl == old) break;
                ctl.get().finish();
            }
            follow();
            old.pause().newIntent(intent).resume();
            return;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && !stopped.contains(below.get())) below.pause();
        try {
            stack.push(Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class for activity " + className, e);
        }
        if (below != null && stopped.add(below.get())) below.stop();
    }

    private ActivityInfo info(String className) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, className), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The user installs Alipay: its app now answers alipays: links (the Alipay SDK stand-in plays its answers). */
    private void installAlipay() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.eg.android.AlipayGphone.LinkActivity"; // a name for the stand-in
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** The WeChat app, as the WeChat SDK checks for it (its package with WeChat's signature). */
    private void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is open");
        return stack.peek().get();
    }

    private Dialog topDialog() {
        List<Dialog> open = dialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** The open dialogs of the activity in front, the last opened last: those of an activity behind it are hidden with it. */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && inFront(d.getContext())) open.add(d);
        return open;
    }

    /** Whether a window of that context shows: it belongs to the activity in front (or to none). */
    private boolean inFront(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper wrapper) context = wrapper.getBaseContext();
        return !(context instanceof Activity) || !stack.isEmpty() && context == top();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        for (View v : android.view.WindowManagerGlobal.getInstance().getWindowViews()) // shown popup windows first
            if (v.getClass().getName().startsWith(android.widget.PopupWindow.class.getName() + "$") && inFront(v.getContext())) roots.add(0, v);
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * A shown view by id (resource entry name) or, for taps, by its text, or <list id>/<n> for the n-th shown item of a
     * list; popups and dialogs first. Of the matches, the first that a finger at its place reaches (no other view drawn
     * over it there, or none that takes the touch), else the one drawn last.
     */
    private View find(String key, boolean byText) {
        java.util.regex.Matcher item = java.util.regex.Pattern.compile("(\\w+)/(\\d+)").matcher(key);
        if (item.matches()) { // counted from 1
            List<View> items = new ArrayList<>();
            ViewGroup list = (ViewGroup) find(item.group(1), false);
            for (int i = 0; i < list.getChildCount(); i++) walk(list.getChildAt(i), v -> { if (v.getParent() == list) items.add(v); });
            if (Integer.parseInt(item.group(2)) > items.size()) throw new IllegalStateException(item.group(1) + " shows " + items.size() + " items");
            return items.get(Integer.parseInt(item.group(2)) - 1);
        }
        for (View root : roots()) {
            List<View> hits = new ArrayList<>();
            walk(root, v -> {
                if (key.equals(idName(v)) || byText && v instanceof TextView t && key.equals(t.getText().toString().trim())) hits.add(v);
            });
            for (View hit : hits) {
                Rect place = new Rect();
                if (hit.getWidth() == 0 || !hit.getGlobalVisibleRect(place)) return hit; // not laid out yet
                if (inside(drawnAt(root, place.centerX(), place.centerY()), hit)) return hit;
                View taker = takerAt(root, place.centerX(), place.centerY()); // what is over it may let a touch through
                if (inside(taker, hit) || inside(hit, taker)) return hit; // or a parent (a clickable row) takes it
            }
            if (!hits.isEmpty()) return hits.get(hits.size() - 1);
        }
        throw new IllegalStateException("nothing shown with id or text " + key);
    }

    /** Whether v is that view or inside it. */
    private static boolean inside(View v, View view) {
        while (v != null && v != view) v = v.getParent() instanceof View parent ? parent : null;
        return v != null;
    }

    /** The view that takes a touch put down at that place of its window, as the window hands it on (then cancelled); null if none does. */
    private View takerAt(View root, int x, int y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        View taker = null; // the touch target below the root, at each level down
        Object target; // ViewGroup.TouchTarget
        if (root.dispatchTouchEvent(touch)) for (View v = root; v instanceof ViewGroup && (target = ReflectionHelpers.getField(v, "mFirstTouchTarget")) != null; v = taker)
            taker = ReflectionHelpers.getField(target, "child");
        touch.setAction(android.view.MotionEvent.ACTION_CANCEL);
        root.dispatchTouchEvent(touch);
        touch.recycle();
        return taker;
    }

    /** The view drawn last at that place of its window (the one on top). */
    private View drawnAt(View v, int x, int y) {
        Rect place = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(place) || !place.contains(x, y)) return null;
        if (v instanceof ViewGroup g) for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View top = drawnAt(g.getChildAt(i), x, y);
            if (top != null) return top;
        }
        return v;
    }

    private void walk(View v, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) return;
        each.accept(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), each);
    }

    private String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private void show(String step) throws Exception {
        System.out.println("\n== screen after " + step);
        if (stack.isEmpty()) {
            System.out.println("activity: none");
            return;
        }
        Activity activity = top();
        System.out.println("activity: " + activity.getClass().getName()
                + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? " (landscape asked)" : ""));
        if (activity instanceof FragmentActivity fa) fragments(fa.getSupportFragmentManager(), "  ");
        for (View root : roots()) {
            Dialog dialog = null;
            for (Dialog d : dialogs()) if (d.getWindow().getDecorView() == root) dialog = d;
            if (dialog != null) System.out.println("dialog: " + dialog.getClass().getName());
            else if (root != activity.getWindow().getDecorView()) System.out.println("popup: " + root.getClass().getName());
            walk(root, v -> {
                if (v instanceof WebView w) System.out.println("  web " + idName(v) + ": " + pageUrl(w) + (w.canGoBack() ? " (back: earlier page)" : ""));
                else if (v instanceof TextView t && t.getText().length() > 0) System.out.println("  " + idName(v) + ": " + t.getText());
                else if (v instanceof EditText t && t.getHint() != null) System.out.println("  " + idName(v) + " (hint): " + t.getHint());
            });
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast toast : toasts.subList(toastsShown, toasts.size())) { // those shown since the last print
            StringBuilder text = new StringBuilder();
            if (field(shadowOf(toast), "text") instanceof String plain) text.append(plain);
            else if (toast.getView() != null) walk(toast.getView(), v -> { // a toast with its own view
                if (v instanceof TextView t) text.append(t.getText()).append(' ');
            });
            System.out.println("toast: " + text.toString().trim());
        }
        toastsShown = toasts.size();
        screenshot(activity, step);
    }

    private void fragments(FragmentManager fm, String indent) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            System.out.println(indent + "fragment: " + f.getClass().getName());
            fragments(f.getChildFragmentManager(), indent + "  ");
        }
    }

    private void screenshot(Activity activity, String step) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0) { // no frame yet (the splash at launch): laid out at the screen's size, as its first frame does
            android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View root : roots()) {
            if (root == decor) continue;
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        String name = step.replaceAll("[^\\w.=-]+", "_");
        File file = new File("out", String.format("%02d-%s.png", shots++, name.substring(0, Math.min(name.length(), 80)))); // a name the file system takes
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}

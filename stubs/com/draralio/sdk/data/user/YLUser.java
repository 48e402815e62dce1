// Stand-in for the short-video SDK's user session (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.user;

import java.util.ArrayList;
import java.util.List;

public final class YLUser {
    private static final YLUser INSTANCE = new YLUser();
    private final List<LoginStateChange> listeners = new ArrayList<>();
    private String nickname;
    private String headUrl;
    private String userId;
    private boolean login;

    public static YLUser getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public String getUserId() {
        return userId;
    }

    public void addListener(LoginStateChange listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** The third argument (phone) is not kept; a user with an id counts as logged in. */
    public void login(String nickname, String headUrl, String phone, String userId) {
        this.nickname = nickname;
        this.headUrl = headUrl;
        this.userId = userId;
        this.login = userId != null && !userId.isEmpty();
        for (LoginStateChange listener : new ArrayList<>(listeners)) {
            listener.onStateChange(login);
        }
    }

    public interface LoginStateChange {
        void onStateChange(boolean isLogin);
    }
}

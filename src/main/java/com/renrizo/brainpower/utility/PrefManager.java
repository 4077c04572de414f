/*
 * Keeps the app's state in one private SharedPreferences file. Each write uses apply, so it is
 * saved in the background but seen at once by reads through the same preferences. The user is one
 * Gson JSON string, so being logged in means only that this key exists. Logout removes only that
 * key and keeps the FCM and auth tokens.
 */
package com.renrizo.brainpower.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrizo.brainpower.gsonmodel.User;

/**
 * The app's stored state in SharedPreferences: the signed-in user (with its session token), the
 * FCM token and the remote-config auth token.
 */
public class PrefManager {

    private static final String PREF_NAME = "brainpower";
    private static final String KEY_USER = "user_details";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void addAuthToken(String token) {
        pref.edit().putString(KEY_AUTH_TOKEN, token).apply();
    }

    public void addFCMToken(String token) {
        pref.edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    /**
     * Returns an empty string when no FCM token has been stored, and callers still send it as
     * gcm_token.
     */
    public String getFCMToken() {
        return pref.getString(KEY_FCM_TOKEN, "");
    }

    public void addUserDetails(User user) {
        pref.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * True from addUserDetails until logout; the stored JSON itself is not checked.
     */
    public boolean isUserLoggedIn() {
        return pref.contains(KEY_USER);
    }

    // Null when no user is stored.
    public User getUserDetails() {
        // pref.getString gives null for a missing key, and Gson's fromJson returns null for a null
        // string.
        return new Gson().fromJson(pref.getString(KEY_USER, null), User.class);
    }

    public void logout() {
        pref.edit().remove(KEY_USER).apply();
    }
}

/*
 * Saves and reads the signed-in user's profile fields, API token and related values in the
 * context's default SharedPreferences, through one lazily created instance. Each method fetches
 * the preferences again, so the Context passed in decides which store is used. Missing keys read
 * back as empty strings.
 */
package com.rentadex.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.library.net.bean.AppUser;
import com.library.net.manager.SpManager;

import java.util.Map;

public class UserManager {

    private static UserManager userManager;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (userManager == null)
            userManager = new UserManager();
        return userManager;
    }

    /**
     * The map must hold "gender": "男" becomes "1" and any other value becomes "2", and a map
     * without it throws a NullPointerException here.
     */
    public void saveLoginUser(Context context, Map<String, String> user) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nickname", user.get("name"));
        editor.putString("sex", user.get("gender").equals("男") ? "1" : "2");
        editor.putString("headimgurl", user.get("profile_image_url"));
        // apply writes to disk in the background; reads in this process see the new values at
        // once.
        editor.apply();
    }

    public AppUser getLoginUser(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return new AppUser();
    }



    public void saveUserToken(Context context,String token){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("api_token",token);
        editor.apply();
    }

    public String getUserId(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("uid", "");
    }

    public String getToken(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("api_token", "");
    }

    /**
     * The caller supplies the key, so one method serves several stored coordinate values.
     */
    public String getUserLatLng(Context context, String LatLng) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(LatLng, "");
    }

    public String getUserInviteCode(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("invite_code", "");
    }

    /**
     * The login decision is left to SpManager, using the same default preferences.
     */
    public boolean isLogin(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return SpManager.isLogin(sp);
    }

}

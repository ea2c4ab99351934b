package com.peltetra.framework;

import android.content.Context;

import com.peltetra.Util.SdkHttpListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;

/**
 * Plug-in framework replacement: builds the access-token request, posts it to the game's login
 * server (setting login.server.url) and reads the login data from its answer.
 */
public class UserWrapper {
    private static final String DEFAULT_LOGIN_URL = "https://login.cyverex.com/sdk/access_token";
    private static final String[] TOKEN_KEYS = {"sdkserver_name", "token", "refresh_token", "pid",
            "nickname", "user_type", "custom_data", "login_time", "sign", "platform_sdk_data",
            "ext1", "ext2", "ext3"};

    public static Hashtable<String, String> getAccessTokenInfo(String... values) {
        Hashtable<String, String> info = new Hashtable<>();
        for (int i = 0; i < TOKEN_KEYS.length; i++) {
            info.put(TOKEN_KEYS[i], values[i] == null ? "" : values[i]);
        }
        return info;
    }

    /** Posts the request (form fields) on a worker thread; the answer or the failure comes on the main thread. */
    public static void getAccessToken(Context context, final Hashtable<String, String> params,
                                      final SdkHttpListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String answer = post(System.getProperty("login.server.url", DEFAULT_LOGIN_URL), params);
                PluginWrapper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (answer == null) {
                            listener.onError();
                        } else {
                            listener.onResponse(answer);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String url, Hashtable<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The login data of a status "ok" answer's rsdk_ret; null for any other answer. */
    public static LoginCallbackDataInfo handlerLoginDataFromServer(String result) {
        try {
            JSONObject answer = new JSONObject(result);
            JSONObject ret = answer.optJSONObject("rsdk_ret");
            if (!"ok".equals(answer.optString("status")) || ret == null) {
                return null;
            }
            LoginCallbackDataInfo info = new LoginCallbackDataInfo();
            info.pid = ret.optString("pid");
            info.pid_prefix = ret.optString("pid_prefix");
            info.user_type = ret.optString("user_type");
            info.nickname = ret.optString("nickname");
            info.data = ret.toString();
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}

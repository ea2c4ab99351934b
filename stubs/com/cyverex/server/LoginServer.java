package com.cyverex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's login server, on 127.0.0.1: it reads a posted access-token request (form
 * fields) and answers the login data as JSON, {"status":"ok","rsdk_ret":{...}}, or status "error"
 * when the request names no user or token. It cannot check the token with the platform.
 */
public class LoginServer {
    private final HttpServer server;
    private final String pidPrefix;

    /** Starts on a free port; pidPrefix is the prefix the game gives its user ids. */
    public LoginServer(String pidPrefix) throws IOException {
        this.pidPrefix = pidPrefix;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk/access_token", this::answer);
        server.start();
    }

    /** The URL to set as login.server.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk/access_token";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JSONObject answer = new JSONObject();
        try {
            String pid = form.getOrDefault("pid", "");
            if (pid.isEmpty() || form.getOrDefault("token", "").isEmpty()) {
                answer.put("status", "error").put("msg", "no user or token");
            } else {
                String nickname = form.getOrDefault("nickname", "");
                answer.put("status", "ok").put("rsdk_ret", new JSONObject()
                        .put("pid", pid)
                        .put("pid_prefix", pidPrefix)
                        .put("user_type", form.getOrDefault("user_type", "1"))
                        .put("nickname", nickname.isEmpty() ? pid : nickname)
                        .put("login_time", String.valueOf(System.currentTimeMillis() / 1000)));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

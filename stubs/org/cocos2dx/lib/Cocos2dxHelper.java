package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cocos2d-x engine's native bridge (no engine): what the Java side hands to the
 * game is kept in order in {@link #received}, one line per call, where the game's side would get it.
 */
public class Cocos2dxHelper {
    public static final List<String> received = new ArrayList<>();
    public static String obbPath;

    public static void nativeSetObbPath(String path) {
        obbPath = path;
        received.add("obb " + path);
    }

    /** A response the game asked for (GameAPI.outputResponse). */
    public static void nativeOutputResponse(int code, String data, String extra) {
        received.add("response " + code + " " + data + " " + extra);
    }

    /** A call into the game (GameAPI.apiCall). */
    public static void nativeApiCall(int code, String data, String extra) {
        received.add("api " + code + " " + data + " " + extra);
    }
}

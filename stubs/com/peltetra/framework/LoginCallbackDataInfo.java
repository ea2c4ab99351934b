package com.peltetra.framework;

/** Plug-in framework replacement: the login data the game's login server answered. */
public class LoginCallbackDataInfo {
    public String pid;
    public String pid_prefix;
    public String user_type;
    public String nickname;
    /** The whole login data (rsdk_ret) as JSON, what the game is handed. */
    String data;

    @Override
    public String toString() {
        return data;
    }
}

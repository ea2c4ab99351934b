package com.peltetra.framework;

/** Plug-in framework replacement: hears a plug-in action's outcome, as a code and a message. */
public interface ILoginCallback {
    void onSuccessed(int code, String msg);

    void onFailed(int code, String msg);
}

package com.peltetra.Util;

/** Plug-in framework replacement: hears the answer to an HTTP request, or that it failed. */
public interface SdkHttpListener {
    void onResponse(String response);

    void onError();
}

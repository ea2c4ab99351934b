package com.lannorio.sdk;

/** Stand-in for the OASIS platform SDK: hears the value the game answers to the platform. */
public interface OasisCallback {
    void success(String value);
}

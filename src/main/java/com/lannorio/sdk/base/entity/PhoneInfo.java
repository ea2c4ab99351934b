package com.lannorio.sdk.base.entity;

/**
 * The SDK's information about this device and game, one per process. gameCode names the game's
 * log file; it is empty until the game sets it.
 */
public class PhoneInfo {
    private static final PhoneInfo INSTANCE = new PhoneInfo();

    public String gameCode;

    public static PhoneInfo instance() {
        return INSTANCE;
    }
}

package com.lannorio.sdk;

/** Stand-in for the OASIS platform SDK's constants. */
public class OASISPlatformConstant {
    public enum Language {
        EN
    }
}

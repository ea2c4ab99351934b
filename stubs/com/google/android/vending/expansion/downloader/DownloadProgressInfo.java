package com.google.android.vending.expansion.downloader;

/** Stand-in for the APK-expansion downloader library's progress record (Google Play, not served). */
public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
}

package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** Stand-in for the APK-expansion downloader library's client interface (Google Play, not served). */
public interface IDownloaderClient {
    int STATE_COMPLETED = 5;

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}

package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** Stand-in for the APK-expansion downloader library's service interface (Google Play, not served). */
public interface IDownloaderService {
    void onClientUpdated(Messenger clientMessenger);
}

/*
 * Deletes the log file in the public Downloads directory, named from PhoneInfo's gameCode or
 * "log.log" when gameCode is empty. Any exception during lookup or deletion is swallowed, and a
 * missing file is left alone.
 */
package com.lannorio.sdk.base.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.lannorio.sdk.base.entity.PhoneInfo;

import java.io.File;

public class LogFileCleaner {
    static long MEGABYTE = 1024L * 1024L;

    public static void deleteLogFile() {
        try {
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String logfile = TextUtils.isEmpty(PhoneInfo.instance().gameCode) ? "log.log" : PhoneInfo.instance().gameCode + ".log";
            File f = new File(dir, logfile);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception ex) {

        }
    }
}

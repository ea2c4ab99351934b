package com.lanterex.lib.util;

import android.os.Bundle;

/**
 * Receives a choice made in a dialog, packed in a Bundle.
 */
public interface BundleCallback {
    void onResult(Bundle bundle);
}

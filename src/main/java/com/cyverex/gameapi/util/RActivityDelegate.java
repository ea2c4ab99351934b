package com.cyverex.gameapi.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game activity's own delegate: it sees each activity result before GameAPI does, keeps the
 * last one, and writes its codes into the activity's saved state.
 */
public class RActivityDelegate
{
    private static final String KEY_REQUEST_CODE = "r_last_request_code";
    private static final String KEY_RESULT_CODE = "r_last_result_code";

    public final Activity activity;
    public int lastRequestCode = -1;
    public int lastResultCode = Activity.RESULT_CANCELED;
    public Intent lastData;

    public RActivityDelegate(Activity activity)
    {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
        lastData = data;
    }

    public void onSaveInstanceState(Bundle outState)
    {
        outState.putInt(KEY_REQUEST_CODE, lastRequestCode);
        outState.putInt(KEY_RESULT_CODE, lastResultCode);
    }
}

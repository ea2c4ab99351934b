package com.lanterex.lib.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseOrder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * The payment SDK's shared state and helpers: the language, the saved models, signing, formatting,
 * fragment navigation and the form helpers.
 */
public final class AppUtils {
    /** Index into the Strings arrays: 0 Vietnamese, 1 English. */
    public static int language = 0;

    /** The merchant's code, sent and signed with the bank requests (setting payment.merchant.code). */
    public static String merchantCode = System.getProperty("payment.merchant.code", "YOUR_MERCHANT_CODE");

    /** The bank chosen in the bank list or through the linked bank account; bank 9 pays by card. */
    public static int currentBankId;

    public static String sessionToken;

    /** Bundle keys of the bank handed from the bank list to its payment screen. */
    public static final String KEY_BANK_NAME = "KEY_BANK_NAME";
    public static final String KEY_LOGO_GRID = "KEY_LOGO_GRID";

    private static final Gson gson = new Gson();

    private AppUtils() {
    }

    public static void saveObject(Context context, String key, Object value) {
        preferences(context).edit().putString(key, gson.toJson(value)).apply();
    }

    public static void saveAccountModel(Context context, String key, AccountModel account) {
        saveObject(context, key, account);
    }

    /** The saved order, or null when none is saved under key. */
    public static ResponseOrder loadOrderModel(Context context, String key) {
        return gson.fromJson(preferences(context).getString(key, null), ResponseOrder.class);
    }

    public static AccountModel loadAccountModel(Context context, String key) {
        return gson.fromJson(preferences(context).getString(key, null), AccountModel.class);
    }

    public static BankAccountList loadBankAccountModel(Context context, String key) {
        return gson.fromJson(preferences(context).getString(key, null), BankAccountList.class);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.lanterex.payment", Context.MODE_PRIVATE);
    }

    /** The lower-case hex MD5 of data's UTF-8 bytes. */
    public static String signData(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 1500000 becomes "1.500.000". */
    public static String formatAmount(int amount) {
        return String.format(Locale.US, "%,d", amount).replace(',', '.');
    }

    /** Groups an account or card number by four: "0123456789" becomes "0123 4567 89". */
    public static String formatAccountNumber(String number) {
        String plain = normalizeInput(number);
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < plain.length(); i += 4) {
            if (i > 0) {
                formatted.append(' ');
            }
            formatted.append(plain, i, Math.min(i + 4, plain.length()));
        }
        return formatted.toString();
    }

    /** Hides all but the last four characters: "0123456789" becomes "******6789". */
    public static String maskAccount(String number) {
        if (number.length() <= 4) {
            return number;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }

    /** Takes out the spaces SpacingTextWatcher puts in. */
    public static String normalizeInput(String text) {
        return text.replace(" ", "");
    }

    public static boolean containsItem(String[] items, String item) {
        return Arrays.asList(items).contains(item);
    }

    /** Shows fragment in container in place of the current one; back brings the current one again, if there was one. */
    public static void replaceFragment(FrameLayout container, Fragment fragment, FragmentActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment);
        if (container.getChildCount() > 0) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Shows fragment in container over the current one; back removes it. */
    public static void addFragment(FrameLayout container, Fragment fragment, FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).addToBackStack(null).commit();
    }

    /** Back to the previous screen, or out of the activity from its first screen. */
    public static void goBack(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    public static void dismissDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Enables or disables root and every view inside it, so a form takes no input while a request runs. */
    public static void setViewEnabled(boolean enabled, LinearLayout root) {
        setEnabled(root, enabled);
    }

    private static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /** A touch on root outside the fields takes the focus from them and hides the keyboard. */
    public static void setupKeyboard(FragmentActivity activity, LinearLayout root) {
        root.setFocusableInTouchMode(true);
        root.setOnTouchListener(new KeyboardHider(activity));
    }

    private static final class KeyboardHider implements View.OnTouchListener {
        private final Activity activity;

        KeyboardHider(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            view.requestFocus();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return false;
        }
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isOnline(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

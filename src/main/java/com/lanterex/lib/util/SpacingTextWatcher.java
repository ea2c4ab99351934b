package com.lanterex.lib.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an input as the user types: the separator goes between every groupSize characters, and
 * input past maxGroups groups is dropped. AppUtils.normalizeInput takes the separators out again.
 */
public final class SpacingTextWatcher implements TextWatcher {
    private final EditText editText;
    private final String separator;
    private final int groupSize;
    private final int maxGroups;
    private boolean formatting;

    public SpacingTextWatcher(Context context, EditText editText, String separator, int groupSize, int maxGroups) {
        this.editText = editText;
        this.separator = separator;
        this.groupSize = groupSize;
        this.maxGroups = maxGroups;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String plain = s.toString().replace(separator, "");
        if (plain.length() > groupSize * maxGroups) {
            plain = plain.substring(0, groupSize * maxGroups);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < plain.length(); i += groupSize) {
            if (i > 0) {
                formatted.append(separator);
            }
            formatted.append(plain, i, Math.min(i + groupSize, plain.length()));
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            editText.setSelection(s.length());
        }
    }
}

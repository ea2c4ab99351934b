package com.lanterex.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Tapping the account dialog's header only dismisses the dialog.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

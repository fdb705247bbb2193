/*
 * Key listener that AHome.showNotification installs on its notification dialog. It keeps the
 * dialog so that it can dismiss it.
 */
package com.brabelor.sunstarcebu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class AHome$2 implements DialogInterface.OnKeyListener {
    final AHome home;
    private final Dialog dialog;

    AHome$2(AHome ahome, Dialog dialog) {
        this.home = ahome;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Back key closes the dialog and clears stored notifications
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
            this.home.DBHelperObj_notification.RemoveAllNotification();
            // Returning true consumes the back press, so the default cancel handling is skipped.
            // Other keys return false and are handled normally.
            return true;
        }
        return false;
    }
}

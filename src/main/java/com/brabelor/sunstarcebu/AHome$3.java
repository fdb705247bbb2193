/*
 * Click handler for the notification dialog's close image. Like the back key in AHome$2, it
 * dismisses the dialog and deletes all stored notifications.
 */
package com.brabelor.sunstarcebu;

import android.app.Dialog;
import android.view.View;

class AHome$3 implements View.OnClickListener {
    final AHome home;
    private final Dialog dialog;

    AHome$3(AHome ahome, Dialog dialog) {
        this.home = ahome;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.home.DBHelperObj_notification.RemoveAllNotification();
    }
}

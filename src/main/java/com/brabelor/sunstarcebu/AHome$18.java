/*
 * Click handler for the favourites tile. It loads saved news into the static alNewsList and opens
 * ANewsList only when that list has entries.
 */
package com.brabelor.sunstarcebu;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.brabelor.data.Constant;

class AHome$18 implements View.OnClickListener {
    final AHome home;

    AHome$18(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        // This recreates DBHelperObj first, because onCreate never sets it and getNews below needs
        // a helper.
        this.home.initDatabase();
        Constant.SelectedCategoryName = this.home.arrName[8];
        AHome ahome = this.home;
        ahome.cGoogleAnalyzer.TrackEvent("Home/" + Constant.SelectedCategoryName, "Button clicked", "Home", null);
        // The static alNewsList is replaced by the favourites. An empty result shows a centred
        // toast and returns before any activity starts.
        AHome.alNewsList = this.home.DBHelperObj.getNews();
        if (AHome.alNewsList.isEmpty()) {
            Toast toastnonet = Toast.makeText(this.home, "You have no news in Favourites.", Toast.LENGTH_SHORT);
            toastnonet.setGravity(Gravity.CENTER, 0, 0);
            toastnonet.show();
            return;
        }
        Intent intent = new Intent(this.home, ANewsList.class);
        this.home.startActivity(intent);
    }
}

/*
 * Click handler for the sixth category tile. It puts arrName[5] into Constant.SelectedCategoryName
 * and opens ANewsList.
 */
package com.brabelor.sunstarcebu;

import android.content.Intent;
import android.view.View;

import com.brabelor.data.Constant;

class AHome$15 implements View.OnClickListener {
    final AHome home;

    AHome$15(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        Constant.SelectedCategoryName = this.home.arrName[5];
        AHome ahome = this.home;
        // The category name is logged with the "Home/" prefix before the activity starts.
        ahome.cGoogleAnalyzer.TrackEvent("Home/" + Constant.SelectedCategoryName, "Button clicked", "Home", null);
        // Nothing is put in the Intent; the selected category is only the static Constant field.
        Intent intent = new Intent(this.home, ANewsList.class);
        this.home.startActivity(intent);
    }
}

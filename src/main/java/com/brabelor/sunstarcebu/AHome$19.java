package com.brabelor.sunstarcebu;

import android.view.View;

import com.brabelor.data.Constant;

class AHome$19 implements View.OnClickListener {
    final AHome home;

    AHome$19(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        // The search label is set here, and getSearchResult sets it again itself.
        Constant.SelectedCategoryName = "Search";
        this.home.getSearchResult();
    }
}

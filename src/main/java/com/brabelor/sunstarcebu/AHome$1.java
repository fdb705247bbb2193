/*
 * Click handler for the home screen's header menu icon that opens the AAboutUs activity over
 * AHome.
 */
package com.brabelor.sunstarcebu;

import android.content.Intent;
import android.view.View;

class AHome$1 implements View.OnClickListener {
    final AHome home;

    AHome$1(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.home, AAboutUs.class);
        this.home.startActivity(intent);
    }
}

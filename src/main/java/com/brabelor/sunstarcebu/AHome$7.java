/*
 * Click handler for the WHATSAPP share option on the home screen. It records the event under the
 * label "Whats app", then stores a new WHATSAPP manager in home.socialnetworking and shares home's
 * params, with no online check.
 */
package com.brabelor.sunstarcebu;

import android.view.View;

import com.brabelor.socialnetwork.SocialNetworkingManager;
import com.brabelor.socialnetwork.SocialNetworkingManager.SocialNetworkType;

class AHome$7 implements View.OnClickListener {
    final AHome home;

    AHome$7(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        this.home.cGoogleAnalyzer.TrackEvent("Social Networking-Notification", "Button clicked", "Whats app", null);
        this.home.socialnetworking = new SocialNetworkingManager(this.home, SocialNetworkType.WHATSAPP);
        this.home.socialnetworking.doSocialNetworking(this.home.params);
    }
}

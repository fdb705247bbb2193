/*
 * Click handler for the EMAIL share option on the home screen. It records a tracking event, stores
 * a new EMAIL manager in home.socialnetworking and shares home's params with it. Unlike the
 * TWITTER handler, it makes no online check first.
 */
package com.brabelor.sunstarcebu;

import android.view.View;

import com.brabelor.socialnetwork.SocialNetworkingManager;
import com.brabelor.socialnetwork.SocialNetworkingManager.SocialNetworkType;

class AHome$6 implements View.OnClickListener {
    final AHome home;

    AHome$6(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        this.home.cGoogleAnalyzer.TrackEvent("Social Networking-Notification", "Button clicked", "Mail", null);
        this.home.socialnetworking = new SocialNetworkingManager(this.home, SocialNetworkType.EMAIL);
        this.home.socialnetworking.doSocialNetworking(this.home.params);
    }
}

/*
 * Click handler for a home screen button. When Utilities.isOnline reports a connection, it records
 * a tracking event, then shares home's params through a new TWITTER SocialNetworkingManager.
 * Otherwise it only shows the network error toast.
 */
package com.brabelor.sunstarcebu;

import android.view.View;

import com.brabelor.helper.Utilities;
import com.brabelor.socialnetwork.SocialNetworkingManager;
import com.brabelor.socialnetwork.SocialNetworkingManager.SocialNetworkType;

class AHome$5 implements View.OnClickListener {
    final AHome home;

    AHome$5(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        if (Utilities.isOnline(this.home)) {
            this.home.cGoogleAnalyzer.TrackEvent("Social Networking-Notification", "Button clicked", "Twitter", null);
            // The new manager replaces whatever home.socialnetworking held, so home keeps a
            // reference to the latest one.
            this.home.socialnetworking = new SocialNetworkingManager(this.home, SocialNetworkType.TWITTER);
            this.home.socialnetworking.doSocialNetworking(this.home.params);
            return;
        }
        Utilities.showNetworkErrotToast(this.home);
    }
}

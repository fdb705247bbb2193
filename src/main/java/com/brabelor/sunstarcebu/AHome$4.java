/*
 * Share handler for the first share image in the notification dialog. It posts the current
 * notification to Facebook.
 */
package com.brabelor.sunstarcebu;

import android.view.View;

import com.brabelor.data.Constant;
import com.brabelor.helper.Utilities;
import com.brabelor.socialnetwork.SocialNetworkingManager;
import com.brabelor.socialnetwork.SocialNetworkingManager.SocialNetworkType;

class AHome$4 implements View.OnClickListener {
    final AHome home;

    AHome$4(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onClick(View v) {
        // Only when online: setting Constant.bisFB makes AHome.onActivityResult forward the login
        // result to the Facebook session. The share then sends params, which bundleToShare built
        // for the current notification.
        if (Utilities.isOnline(this.home)) {
            Constant.bisFB = true;
            AHome ahome = this.home;
            ahome.cGoogleAnalyzer.TrackEvent("Social Networking-Notification", "Button clicked", "Facebook", null);
            this.home.socialnetworking = new SocialNetworkingManager(this.home, SocialNetworkType.FACEBOOK);
            this.home.socialnetworking.doSocialNetworking(this.home.params);
            return;
        }
        // When offline, the tap only shows the network error toast and creates no manager.
        Utilities.showNetworkErrotToast(this.home);
    }
}

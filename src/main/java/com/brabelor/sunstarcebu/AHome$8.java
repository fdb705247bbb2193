/*
 * Keeps AHome's current page index and share data in step with the pager.
 */
package com.brabelor.sunstarcebu;

import android.support.v4.view.ViewPager;

class AHome$8 implements ViewPager.OnPageChangeListener {
    final AHome home;

    AHome$8(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public void onPageSelected(int position) {
        // The counter and the text to share follow the page shown
        this.home.iNotificationIndex = position;
        // The index is stored first, so bundleToShare runs only after the position has changed.
        this.home.bundleToShare();
    }

    /**
     * Scroll progress and scroll state are not used; only a settled page selection matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

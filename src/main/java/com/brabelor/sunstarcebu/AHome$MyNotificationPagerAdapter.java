package com.brabelor.sunstarcebu;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page for each stored notification, showing its text.
 */
class AHome$MyNotificationPagerAdapter extends PagerAdapter {
    final AHome home;

    AHome$MyNotificationPagerAdapter(AHome ahome, ViewPager pager) {
        this.home = ahome;
    }

    @Override
    public int getCount() {
        return this.home.arrNotification.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView txtvwNotification = new TextView(this.home);
        txtvwNotification.setText(this.home.arrNotification.get(position).getStrNotificationText());
        txtvwNotification.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        txtvwNotification.setTextAppearance(this.home, android.R.style.TextAppearance_Large);
        container.addView(txtvwNotification);
        return txtvwNotification;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

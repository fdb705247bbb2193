/*
 * Extends ScrollView so that vertical over-scroll can go past the content edge by a fixed amount
 * scaled to screen density. Each constructor stores the context and then computes that limit in
 * initBounceScrollView. overScrollBy replaces the vertical limit the framework passes in with this
 * computed value.
 */
package com.brabelor.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

/**
 * This Class use for Scroll view more
 */
public class BounceScrollView extends ScrollView {
	private static final int MAX_Y_OVERSCROLL_DISTANCE = 100;
	private Context mContext;
	private int mMaxYOverscrollDistance;

	public BounceScrollView(Context context) {
		super(context);
		mContext = context;
		initBounceScrollView();
	}

	public BounceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBounceScrollView();
	}

	public BounceScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initBounceScrollView();
	}

	private void initBounceScrollView() {
		final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		final float density = metrics.density;
		// Converts the dp constant to pixels by truncating the product. At density 2.0 this gives
		// 200 px, and at density 0.75 it gives 75 px.
		mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
	}

	@SuppressLint("NewApi")
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Only maxOverScrollY is swapped for the computed distance. The horizontal limit and every
		// other argument pass through unchanged.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				mMaxYOverscrollDistance, isTouchEvent);
	}
}

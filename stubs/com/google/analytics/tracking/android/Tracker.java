// Stand-in for Google Analytics v3's Tracker (an analytics service, not rebuilt here).
package com.google.analytics.tracking.android;

public class Tracker {
}

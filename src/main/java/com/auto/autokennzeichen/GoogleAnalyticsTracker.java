/*
 * Application subclass that lazily builds and caches one analytics tracker per TrackerName from
 * the ga_tracking_id string; getTracker is synchronized, so concurrent first calls for the same
 * name still share a single tracker.
 */
package com.auto.autokennzeichen;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: hands out one Analytics tracker per TrackerName.
 */
public class GoogleAnalyticsTracker extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id)));
        }
        return mTrackers.get(trackerId);
    }
}

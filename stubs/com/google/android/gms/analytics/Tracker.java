package com.google.android.gms.analytics;

/**
 * Stand-in for the Google Play services analytics tracker, which no registry reachable here
 * serves. It keeps the screen name set on it and sends nothing.
 */
public class Tracker {

    private String screenName;

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}

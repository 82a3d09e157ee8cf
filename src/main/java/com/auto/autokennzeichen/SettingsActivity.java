package com.auto.autokennzeichen;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the country ("laender") and the search mode ("suchmodus"), both stored as
 * strings in the default shared preferences that ItemListFragment reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}

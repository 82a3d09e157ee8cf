/*
 * Robolectric tests that drive ItemListActivity end to end against the bundled database. They
 * cover list order, search by sign and by city, opening Wikipedia, restoring the activated row,
 * switching country in the settings, the rate prompt and the info dialog. The helpers read the
 * shown signs from the list adapter and type into the search field. The default shared preferences
 * are written before an activity starts to set the launch count, the first-launch date and the
 * search mode the app reads.
 */
package com.auto.autokennzeichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {

    /**
     * 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms; backdating date_firstlaunch by this amount makes
     * the rate prompt due.
     */
    private static final long FOUR_DAYS = 4L * 24 * 60 * 60 * 1000;

    /**
     * Same store the activity reads, so values committed here before an activity is set up change
     * what it does.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static ItemListFragment fragment(ItemListActivity activity) {
        return (ItemListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.item_list);
    }

    /**
     * Reads column 1 of each row, the sign, in adapter order, so assertions check both content and
     * order.
     */
    private static List<String> signs(ItemListActivity activity) {
        ListAdapter adapter = fragment(activity).getListAdapter();
        List<String> signs = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            signs.add(((Cursor) adapter.getItem(i)).getString(1));
        }
        return signs;
    }

    /**
     * Setting the SearchView's text fires onQueryTextChange, which refilters the list.
     */
    private static void type(ItemListActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_src_text)).setText(text);
    }

    /**
     * The rate dialog is found by the tag android.R.string.copy; null means no prompt is shown.
     */
    private static DialogFragment rateDialog(ItemListActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(android.R.string.copy));
    }

    @Test
    public void startListsGermanySortedBySign() {
        ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);

        // With no country chosen, the list holds nine rows sorted ascending by sign.
        assertEquals(Arrays.asList("B", "F", "HH", "HL", "K", "M", "MA", "MD", "MZ"), signs(activity));
    }

    @Test
    public void searchBySignKeepsSignPrefixMatchesAndReleasesTheOldResult() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        ItemListActivity activity = controller.get();
        // The first result's cursor is kept so the test can check that a new search closes it.
        Cursor shown = (Cursor) fragment(activity).getListAdapter().getItem(0);

        type(activity, "m");

        assertEquals(Arrays.asList("M", "MA", "MD", "MZ"), signs(activity));
        // Replacing the result must close the old cursor, and destroying the activity must close
        // the database.
        assertTrue(shown.isClosed());
        SQLiteDatabase db = ((SQLiteCursor) fragment(activity).getListAdapter().getItem(0)).getDatabase();
        controller.destroy();
        assertFalse(db.isOpen());
    }

    @Test
    public void searchByCityKeepsCityPrefixMatchesWhateverTheCase() {
        // "1" switches the search to city names; ListPreference values are stored as strings.
        preferences.edit().putString("suchmodus", "1").commit();
        ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);

        type(activity, "Ma");
        // M is missing although it starts with "M", which shows the match is on the city and not
        // on the sign.
        assertEquals(Arrays.asList("MA", "MD", "MZ"), signs(activity));

        // SQLite's LIKE folds only ASCII, so the umlaut matches only because the query is lowercased.
        type(activity, "MÜ");
        assertEquals(Arrays.asList("M"), signs(activity));
    }

    @Test
    public void pickedRowOpensItsWikipediaPage() {
        ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);
        ListView list = fragment(activity).getListView();

        // Position 5 is the sixth sign in the sorted list, "M".
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, list.getItemIdAtPosition(5));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WikipediaActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // The city name passes through Uri.encode, so its non-ASCII letter appears as
        // percent-encoded UTF-8 bytes.
        assertEquals("https://de.wikipedia.org/wiki/M%C3%BCnchen", url);

        WikipediaActivity wikipedia = Robolectric.buildActivity(WikipediaActivity.class, intent).setup().get();
        WebView webView = (WebView) wikipedia.findViewById(R.id.wikipediaView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        Dialog progress = ShadowDialog.getLatestDialog();
        // WikipediaActivity shows a progress dialog while the page loads.
        assertTrue(progress.isShowing());

        // Simulates the end of loading through the WebView's own client, which is what closes the
        // dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(progress.isShowing());
        GoogleAnalyticsTracker application = (GoogleAnalyticsTracker) wikipedia.getApplication();
        // WikipediaActivity reports its screen under the name "Wikipedia" on the shared
        // application tracker.
        assertEquals("Wikipedia", application.getTracker(GoogleAnalyticsTracker.TrackerName.APP_TRACKER).getScreenName());
    }

    @Test
    public void activatedPositionComesBackAfterRecreation() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        // Activate-on-click must be enabled, or setting the position leaves no checked item.
        fragment(controller.get()).setActivateOnItemClick(true);
        fragment(controller.get()).setActivatedPosition(2);
        assertEquals(2, fragment(controller.get()).getListView().getCheckedItemPosition());

        // Recreation saves the state and builds a new fragment, which restores the position from
        // the bundle.
        controller.recreate();

        Bundle saved = new Bundle();
        // Saving again from the new fragment shows the restored position under
        // "activated_position".
        fragment(controller.get()).onSaveInstanceState(saved);
        assertEquals(2, saved.getInt("activated_position", ListView.INVALID_POSITION));
    }

    @Test
    public void countryChosenInSettingsIsListedOnReturn() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();

        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // Pausing before the settings screen and resuming after it mirrors leaving and coming
        // back, and resuming makes the list reload for the chosen country.
        controller.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        @SuppressWarnings("deprecation")
        ListPreference laender = (ListPreference) settings.findPreference("laender");
        // The default entry is "Deutschland"; value "1" selects the country whose signs are GD, KR
        // and WA.
        assertEquals("Deutschland", laender.getEntry());
        laender.setValue("1");
        controller.resume();

        assertEquals(Arrays.asList("GD", "KR", "WA"), signs(controller.get()));
    }

    @Test
    public void rateYesOpensStoreAndStopsPrompt() throws InterruptedException {
        // A first launch shows no prompt and records launch_count 1.
        assertNull(rateDialog(Robolectric.setupActivity(ItemListActivity.class)));
        assertEquals(1, preferences.getLong("launch_count", 0));

        Locale before = Locale.getDefault();
        // Forces German resources so the German prompt text is loaded; the finally block restores
        // the locale so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            preferences.edit().putLong("date_firstlaunch", System.currentTimeMillis() - FOUR_DAYS).commit();
            ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);
            DialogFragment dialog = rateDialog(activity);
            TextView text = (TextView) dialog.getDialog().findViewById(R.id.text_rate_app);
            assertEquals("Bitte bewerte diese App, falls sie dir gefällt! Danke :-)", text.getText().toString());

            dialog.getDialog().findViewById(R.id.btn_yes).performClick();
            // The store intent and the flag are written on a thread of their own.
            for (int i = 0; i < 100 && !preferences.getBoolean("dontshowagain", false); i++) {
                // Polls at most 100 times, 50 ms apart, so the test waits no longer than 5 s for
                // the flag.
                Thread.sleep(50);
            }
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=com.auto.autokennzeichen", market.getDataString());
            assertTrue(preferences.getBoolean("dontshowagain", false));
        } finally {
            Locale.setDefault(before);
        }
        // With dontshowagain set, the prompt stays away even though the first launch is four days
        // back.
        assertNull(rateDialog(Robolectric.setupActivity(ItemListActivity.class)));
    }

    @Test
    public void rateLaterResetsDateAndPostponesPrompt() {
        long firstLaunch = System.currentTimeMillis() - FOUR_DAYS;
        // Seeds one earlier launch and a backdated date so that this launch shows the prompt, in
        // the default locale's English text.
        preferences.edit().putLong("launch_count", 1).putLong("date_firstlaunch", firstLaunch).commit();
        ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);
        DialogFragment dialog = rateDialog(activity);
        TextView text = (TextView) dialog.getDialog().findViewById(R.id.text_rate_app);
        assertEquals("If you like this app, please rate it! Thank you :-)", text.getText().toString());

        dialog.getDialog().findViewById(R.id.btn_later).performClick();

        assertFalse(preferences.getBoolean("dontshowagain", false));
        // "Later" writes the current time as the first-launch date, which restarts the waiting
        // period, so the next launch shows no prompt.
        assertTrue(preferences.getLong("date_firstlaunch", 0) > firstLaunch);
        assertNull(rateDialog(Robolectric.setupActivity(ItemListActivity.class)));
    }

    @Test
    public void infoMenuShowsNotifyDialogAndOkClosesIt() {
        ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);

        shadowOf(activity).clickMenuItem(R.id.action_info);
        // Runs the work posted to the main looper so the dialog is actually shown before it is
        // inspected.
        shadowOf(activity.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.info_no_ads_title), shadowOf(dialog).getTitle().toString());
        // The OK button must dismiss the dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}

package com.auto.autokennzeichen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A list fragment representing a list of Items. List items can be given an
 * 'activated' state upon selection.
 * <p>
 * Activities containing this fragment MUST implement the {@link Callbacks}
 * interface.
 */

public class ItemListFragment extends ListFragment {

    /**
     * The serialization (saved instance state) Bundle key representing the
     * activated item position.
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";


    //für die Shared preferences
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    //für den zugriff auf die SQlite Datenbank
    SQLiteDatabase db;
    Cursor cursor;

    // Die aktuelle gewählte Optionen aus den Einstellungen
    public String CURRENT_COUNTRY;
    public String CURRENT_SEARCHMODE;

    ArrayList<String> itemNotFound;

    //für den First Time Check
    private static final int DAYS_UNTIL_PROMPT = 3; //Min number of days
    private static final int LAUNCHES_UNTIL_PROMPT = 2; //Min number of launches



    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
     * selections.
     */
    interface Callbacks {
        /**
         * Callback for when an item has been selected.
         */
        void onItemSelected(String mystadt, String mybundesland);
    }

    /**
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    static Callbacks sDummyCallbacks = new Callbacks() {
        @Override
        public void onItemSelected(String stadt, String bundesland) {
        }
    };

    /**
     * The current activated item position.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;

    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    private Callbacks mCallbacks = sDummyCallbacks;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ItemListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        itemNotFound = new ArrayList<String>();



        //Get the saved preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Both settings are stored as strings and later parsed with Integer.parseInt. The default
        // "0" selects the germany table and search by sign.
        CURRENT_COUNTRY = preferences.getString("laender","0");
        CURRENT_SEARCHMODE = preferences.getString("suchmodus","0");



        db = new DatabaseHelper(getActivity()).getReadableDatabase();
        // The list starts with every row of the selected country's table, before any search.
        cursor = getEntries(getCountry(CURRENT_COUNTRY));



        // SimpleCursorAdapter needs an "_id" column in the cursor. stadtkennzeichen fills
        // R.id.kennzeichen and stadt fills R.id.stadt. Flags 0 registers no content observer.
        setListAdapter(new SimpleCursorAdapter(
                getActivity(), R.layout.activity_main_listview, cursor,
                new String[] {"stadtkennzeichen", "stadt"},
                new int[] {R.id.kennzeichen, R.id.stadt},0));



    }

    /**
     * Only search modes 0 and 1 replace the cursor. Any other number rebuilds the adapter with the
     * previous cursor. A non-numeric setting throws NumberFormatException.
     */
    public void updateListView (String query) {

        Log.d("ItemListFragment", query);
        Cursor previous = cursor;
        //Sucht nach der queryString abhängig vom Suchmodus und gibt einen Cursor zurück
        switch (Integer.parseInt(CURRENT_SEARCHMODE)){
            case 0:
                cursor = searchBySign(getCountry(CURRENT_COUNTRY), query);
                break;
            case 1:
                cursor = searchByCity(getCountry(CURRENT_COUNTRY), query);
                break;
        }

        setListAdapter(new SimpleCursorAdapter(
                getActivity(),R.layout.activity_main_listview, cursor,
                new String[] {"stadtkennzeichen", "stadt"},
                new int[] {R.id.kennzeichen, R.id.stadt},0));
        if (previous != cursor) previous.close();
    }

    /**
     * The column order matters because onListItemClick reads stadt at index 2 and bundesland at
     * index 3. DISTINCT drops duplicate rows. All queries use the one connection opened in onCreate.
     */
    private Cursor getEntries(String table){
        String[] columns = new String[] {"_id", "stadtkennzeichen", "stadt","bundesland"};

        return db.query(true, table, columns, null, null, null, null, "stadtkennzeichen ASC",null);
    }

    private Cursor searchBySign(String table, CharSequence query){

        String[] columns = new String[] {"_id", "stadtkennzeichen", "stadt","bundesland"};


        // This is a prefix match. For example, "m" becomes the bind argument "M%". A % or _ typed
        // by the user still acts as a LIKE wildcard.
        return db.query(true, table, columns, "stadtkennzeichen LIKE ?", new String[] {query.toString().toUpperCase(Locale.getDefault()) + "%"}, null, null, "stadtkennzeichen ASC",null);
    }

    private Cursor searchByCity(String table, CharSequence query){

        String[] columns = new String[] {"_id", "stadtkennzeichen", "stadt","bundesland"};


        // SQLite's LIKE ignores case only for ASCII letters, so lowercasing matters for letters
        // such as umlauts. Results stay ordered by sign, not by city.
        return db.query(true, table, columns, "stadt LIKE ?", new String[] {query.toString().toLowerCase(Locale.getDefault()) + "%"}, null, null, "stadtkennzeichen ASC",null);
    }

    /**
     * The returned names are used directly as table names, so they must match the schema exactly,
     * including "Niederlande". Unknown indices fall back to germany, and non-numeric input throws.
     */
    private String getCountry(String country){
        String table;

        switch(Integer.parseInt(country)){
            case 0:
                table = "germany";
                break;
            case 1:
                table = "polen";
                break;
            case 2:
                table = "austria";
                break;
            case 3:
                table = "france";
                break;
            case 4:
                table = "italien";
                break;
            case 5:
                table = "Niederlande";
                break;
            case 6:
                table = "spain";
                break;
            case 7:
                table = "uk";
                break;
            case 8:
                table = "russland";
                break;
            case 9:
                table = "switzerland";
                break;
            case 10:
                table = "ukraine";
                break;
            default:
                table = "germany";
                break;
        }

        return table;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore the previously serialized activated item position.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            setActivatedPosition(savedInstanceState
                    .getInt(STATE_ACTIVATED_POSITION));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof Callbacks)) {
            // This fails at attach time so that later callbacks never hit a missing interface.
            throw new IllegalStateException(
                    "Activity must implement fragment's callbacks.");
        }

        mCallbacks = (Callbacks) activity;

        //drucke auf der Konsole, dass das Fenster angeheftet wurde
        System.out.println("onAttach");
    }



    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallbacks = sDummyCallbacks;

        //drucke auf der Konsole, dass das Fenster gelöst wurde
        System.out.println("onDetach");
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        System.out.println(Long.toString(id));

        // Notify the active callbacks interface (the activity, if the
        // fragment is attached to one) that an item has been selected.
        Cursor mycursor = (Cursor) getListView().getItemAtPosition(position);

        Log.d("ListView", mycursor.getString(2));
        String stadt = mycursor.getString(2);
        String bundesland = mycursor.getString(3);
        mCallbacks.onItemSelected(stadt, bundesland);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //reload the preferences, they may have changed while this Fragment was paused
        CURRENT_COUNTRY = preferences.getString("laender","0");
        // The settings screen may have changed country or mode, so the full list is reloaded on
        // every resume.
        CURRENT_SEARCHMODE = preferences.getString("suchmodus","0");

        Cursor previous = cursor;
        cursor = getEntries(getCountry(CURRENT_COUNTRY));

        setListAdapter(new SimpleCursorAdapter(
                getActivity(), R.layout.activity_main_listview, cursor,
                new String[] {"stadtkennzeichen", "stadt"},
                new int[] {R.id.kennzeichen, R.id.stadt},0));
        previous.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cursor.close();
        db.close();
    }

    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // When setting CHOICE_MODE_SINGLE, ListView will automatically
        // give items the 'activated' state when touched.
        getListView().setChoiceMode(
                activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
                        : ListView.CHOICE_MODE_NONE);
    }

    public void setActivatedPosition(int position) {
        if (position == ListView.INVALID_POSITION) {
            // Clearing unchecks the previously activated row, not the position passed in.
            getListView().setItemChecked(mActivatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }

        mActivatedPosition = position;

    }

    public void notifyUser(){

        NotifyUserDialog notifyDialog = new NotifyUserDialog();
        notifyDialog.show(getActivity().getSupportFragmentManager(),getString(android.R.string.copy));
    }

    public void first_time_check(){
        // Once dontshowagain is true, the launch counter and first-launch date stop updating.
        if (!preferences.getBoolean("dontshowagain", false)) {

            editor = preferences.edit();

            // Increment launch counter
            long launch_count = preferences.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            long date_firstLaunch = preferences.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch was recorded yet, so the first call stores the
            // current time.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait at least n days before opening
            if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
                // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which is computed in int and still
                // fits. The prompt shows from the second call on, once three days have passed.
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {

                    RateAppDialogFragment rateAppDialog = new RateAppDialogFragment().newInstance();
                    rateAppDialog.show(getActivity().getSupportFragmentManager(), getString(android.R.string.copy));
                }
            }
            // apply writes asynchronously. The counter and date are saved whether or not the
            // dialog was shown.
            editor.apply();
        }
    }

}

/*
 * Start screen that hosts the licence-plate list fragment and routes user actions to it or away
 * from it. Each change of the action-bar search text goes to the fragment's updateListView, the
 * settings item starts SettingsActivity, and the info item calls notifyUser. Picked rows come back
 * through ItemListFragment.Callbacks and open WikipediaActivity with a URL built from the city
 * name. The fragment is found by its layout id, so every call into it needs the content view to be
 * set first.
 */
package com.auto.autokennzeichen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The start of the app: shows the list of licence-plate codes, searches it from the action bar
 * and opens the Wikipedia page of a picked city.
 */
public class ItemListActivity extends ActionBarActivity implements ItemListFragment.Callbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);

        // Must come after setContentView: the fragment is found through the inflated layout, and
        // before that the lookup returns null.
        getListFragment().first_time_check();
    }

    private ItemListFragment getListFragment() {
        // Looked up on every call instead of cached, so after the activity is recreated the
        // current fragment instance is used.
        return (ItemListFragment) getSupportFragmentManager().findFragmentById(R.id.item_list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.item_list, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list has
                // already been filtered while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every change, including the empty text left when the field is cleared.
                getListFragment().updateListView(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_info:
                getListFragment().notifyUser();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(String stadt, String bundesland) {
        Intent intent = new Intent(this, WikipediaActivity.class);
        // Uri.encode percent-encodes spaces and non-ASCII letters in the city name, so a space
        // becomes %20.
        intent.putExtra("url", "https://de.wikipedia.org/wiki/" + Uri.encode(stadt));
        startActivity(intent);
    }
}

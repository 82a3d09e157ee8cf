/*
 * Displays a web page in a WebView, covered by a progress dialog until the page finishes loading,
 * and reports the screen to Google Analytics. onCreate shows the dialog, reads the URL from the
 * launching Intent's "url" extra, installs a client whose onPageFinished dismisses the dialog,
 * enables JavaScript, and starts the load. onStart and onStop report the activity's start and stop
 * to Google Analytics, and onDestroy dismisses the dialog.
 */
package com.auto.autokennzeichen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class WikipediaActivity extends ActionBarActivity {

    private ProgressDialog progressDialog;
    private GoogleAnalytics mGaInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wikipedia);

        progressDialog = new ProgressDialog(this);
        // The dialog is not cancelable, so only onPageFinished or onDestroy closes it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.progressDialog_loading_title));
        progressDialog.setMessage(getString(R.string.progressDialog_loading_text));
        progressDialog.show();

        Intent intent = getIntent();
        // getExtras() returns null when the Intent carries no extras, so the caller must supply a
        // "url" extra or this line throws.
        String url = intent.getExtras().getString("url");

        WebView wikipediaView = (WebView) findViewById(R.id.wikipediaView);
        // The client is installed before loadUrl so that onPageFinished fires for this first load;
        // links then also open inside this WebView.
        wikipediaView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // hide the progressDialog once the page has loaded
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
        wikipediaView.getSettings().setJavaScriptEnabled(true);
        wikipediaView.loadUrl(url);

        //Google Analytics
        GoogleAnalyticsTracker application = (GoogleAnalyticsTracker) getApplication();
        // The cast requires the application object to be a GoogleAnalyticsTracker, otherwise a
        // ClassCastException is thrown.
        Tracker t = application.getTracker(GoogleAnalyticsTracker.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName("Wikipedia");
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }


    @Override
    public void onStop(){
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy closes the dialog's window even when the page never
        // finished loading.
        progressDialog.dismiss();
        super.onDestroy();
    }
}

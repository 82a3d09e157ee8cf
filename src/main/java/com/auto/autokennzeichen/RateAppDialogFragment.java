package com.auto.autokennzeichen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class RateAppDialogFragment extends DialogFragment{

    TextView text_rate_app;
    Button btn_yes;
    Button btn_later;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;



    /**
     * This builds a separate fragment rather than configuring this one. The texts are chosen by
     * the default locale's language: German, Polish, otherwise English. Passing them as arguments
     * keeps them when the fragment is recreated.
     */
    RateAppDialogFragment newInstance(){

        RateAppDialogFragment f;
        String title;
        String message;

        if(Locale.getDefault().getLanguage().equals("de")){

            title = "Bitte bewerten";
            message =  "Bitte bewerte diese App, falls sie dir gefällt! Danke :-)";
            f = new RateAppDialogFragment();
            // Supply the title and message arguments.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            f.setArguments(args);

        } else if(Locale.getDefault().getLanguage().equals("pl")){

            title = "Recenzuj";
            message =  "Proszę recenzju aplikacje, jeśli Ci się spodoba! Dziękuję :-)";
            f = new RateAppDialogFragment();
            // Supply the title and message arguments.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            f.setArguments(args);

        } else {

            //If there is no translation write text in English
            title = "Please rate!";
            message = "If you like this app, please rate it! Thank you :-)";
            f = new RateAppDialogFragment();
            // Supply the title and message arguments.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            f.setArguments(args);
        }

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rate_app, container);

        // The editor is created here and shared by both button handlers.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = preferences.edit();

        //Get my title
        getDialog().setTitle(getArguments().getString("title"));

        //Connect the views
        text_rate_app = view.findViewById(R.id.text_rate_app);
        btn_yes = view.findViewById(R.id.btn_yes);
        btn_later = view.findViewById(R.id.btn_later);

        text_rate_app.setText(getArguments().getString("message"));

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The store intent and the flag write run on a new thread. The dismiss below does
                // not wait for them, so the thread uses the activity taken here.
                final Activity activity = getActivity();
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                        activity.startActivity(goToMarket);
                        // Setting dontshowagain stops first_time_check from counting or prompting
                        // again.
                        editor.putBoolean("dontshowagain", true).apply();
                    }
                };

                new Thread(run).start();
                getDialog().dismiss();
            }
        });


        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Later resets the first-launch date to now and keeps dontshowagain off, so the
                // prompt returns after another DAYS_UNTIL_PROMPT days.
                editor.putLong("date_firstlaunch", System.currentTimeMillis()).apply();
                editor.putBoolean("dontshowagain", false).apply();
                getDialog().dismiss();
            }
        });

        return view;
    }

}

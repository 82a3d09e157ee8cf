/*
 * Shows a titled dialog built from the notify_user_dialog layout whose only action is an OK button
 * that closes it. Everything is wired in onCreateView: the title is set on the fragment's dialog,
 * the layout is inflated, and the button gets a click listener.
 */
package com.auto.autokennzeichen;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class NotifyUserDialog extends DialogFragment{

    TextView notify_user_text;
    Button notify_user_ok_button;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The title is set on the Dialog that the fragment created when it was shown, before this
        // view is built.
        getDialog().setTitle(getString(R.string.info_no_ads_title));

        View view = inflater.inflate(R.layout.notify_user_dialog, container);
        notify_user_text = view.findViewById(R.id.notify_user_text);
        notify_user_ok_button = view.findViewById(R.id.btn_ok);

        // The click handler closes the dialog directly; the text view keeps whatever text the
        // layout gives it.
        notify_user_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });

        return view;
    }

}

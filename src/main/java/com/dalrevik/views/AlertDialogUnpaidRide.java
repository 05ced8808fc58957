/*
 * Shows a titled message with one button whose label and action come from the caller. Tapping it
 * runs the OnClick callback, if one was given, and then dismisses.
 */
package com.dalrevik.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrevik.R;

public class AlertDialogUnpaidRide extends Dialog {

    private String text;
    private String title;
    private OnClick listener;
    private String buttonText;

    public AlertDialogUnpaidRide(Activity activity, String title, String text, String buttonText, OnClick listener) {
        super(activity);
        this.title = title;
        this.text = text;
        this.listener = listener;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the plain AlertDialog, so it relies on that layout's
        // place_title, fare_description and close ids. Unlike that dialog, it never hides the
        // title view.
        setContentView(R.layout.alert_dialog);

        TextView textTV = findViewById(R.id.fare_description);
        TextView placeTitle = findViewById(R.id.place_title);
        TextView close = findViewById(R.id.close);


        placeTitle.setText(title);
        textTV.setText(text);
        close.setText(buttonText);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
    }

    public interface OnClick {
        void onClick();
    }
}

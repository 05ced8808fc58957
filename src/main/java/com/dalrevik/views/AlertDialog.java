/*
 * Shows a message dialog in one of four layouts, picked in onCreate from which constructor fields
 * were set: a comment editor with a call checkbox, a single close button with its default label, a
 * single close button relabeled with the OK text, or an OK and cancel pair. Constructors only
 * store labels and text, and nothing is inflated until the dialog is shown, so the listener can be
 * set any time before a tap. Taps are reported through AlertDialogOnClickListener, and a back
 * press or outside touch reports onTapCancel through the cancel listener. After the layout is
 * built, a non-null message replaces the close button's handler, and the title is then shown or
 * hidden.
 */
package com.dalrevik.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrevik.R;

public class AlertDialog extends Dialog {
    private static final String TAG = "AlertDialog";
    private String text;
    private AlertDialogOnClickListener alertDialogOnClickListener;
    /**
     * Set only by the seven-argument constructor. When true it takes precedence over the button
     * labels in choosing the layout.
     */
    private boolean isEditText = false;
    private String title;
    private String buttonOk;
    private String buttonCancel;
    /**
     * Prefill for the comment box. Only the edit-text constructor sets it.
     */
    private String editTextText = "";
    /**
     * Initial checked state of the call checkbox. onTapAddComment receives the checkbox's state at
     * OK time, not this field.
     */
    private boolean shouldDriverCall = false;

    public AlertDialog(Activity activity, String text) {
        super(activity);
        this.text = text;
    }

    public AlertDialog(Activity activity, String title, String text) {
        super(activity);
        this.text = text;
        this.title = title;
    }

    public AlertDialog(Activity activity, String title, String text, String buttonOk) {
        super(activity);
        this.text = text;
        this.title = title;
        this.buttonOk = buttonOk;
    }

    /**
     * Note the argument order: the button labels come before the title and text, unlike in the
     * shorter constructors.
     */
    public AlertDialog(Activity activity, String buttonOk, String buttonCancel, String title, String text) {
        super(activity);
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.text = text;
        this.title = title;
    }

    /**
     * Leaves text null, so the message block in onCreate is skipped and the edit-text layout keeps
     * its own close handler.
     */
    public AlertDialog(Activity activity, String buttonOk, String buttonCancel, String title, boolean hasEditText, String editTextText, boolean shouldDriverCall) {
        super(activity);
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.isEditText = hasEditText;
        this.title = title;
        this.editTextText = editTextText;
        this.shouldDriverCall = shouldDriverCall;
    }

    public void setAlertDialogOnClickListener(AlertDialogOnClickListener alertDialogOnClickListener) {
        this.alertDialogOnClickListener = alertDialogOnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fires on a back press or a touch outside the dialog. A plain dismiss() from a button
        // does not trigger it, so the button handlers report onTapCancel themselves without a
        // double call.
        setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (alertDialogOnClickListener != null) {
                    alertDialogOnClickListener.onTapCancel();
                }
            }
        });

        TextView placeTitle;
        if (isEditText) {
            setContentView(R.layout.alert_dialog_edittext);
            Button ok = findViewById(R.id.ok);
            Button close = findViewById(R.id.close);
            EditText editText = findViewById(R.id.comment);
            ImageButton removeText = findViewById(R.id.removeText);
            CheckBox callDriverCheckBox = findViewById(R.id.checkBoxCall);
            // Routes the keyboard's Done action through the OK button, so it dismisses and reports
            // the comment the same way a tap does. Other actions fall through to default handling.
            editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        ok.performClick();
                        return true;
                    }
                    return false;
                }
            });
            removeText.setOnClickListener(new ImageButton.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });
            ok.setText(this.buttonOk);
            close.setText(this.buttonCancel);
            editText.setText(this.editTextText);
            callDriverCheckBox.setChecked(shouldDriverCall);
            close.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty cancel label turns the close button into a no-op, with no dismissal
                    // and no callback.
                    if (!buttonCancel.equals("")) {
                        dismiss();
                        if (alertDialogOnClickListener != null) {
                            alertDialogOnClickListener.onTapCancel();
                        }
                    }
                }
            });
            ok.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text and checkbox are read at tap time, so the listener receives
                    // whatever was typed or toggled in the dialog.
                    dismiss();
                    if (alertDialogOnClickListener != null) {
                        alertDialogOnClickListener.onTapAddComment(editText.getText().toString(), callDriverCheckBox.isChecked());
                    }
                }
            });

            // Puts the cursor after any prefilled text so that typing appends to it.
            if(editText.getText().length() > 0) {
                editText.setSelection(editText.getText().length());
            }
        } else if (this.buttonOk == null && this.buttonCancel == null) {
            // Neither label was given, so the close button keeps the layout's own label. Since
            // buttonCancel is null here, the empty-label check passes and a tap just dismisses
            // with no callback, unless the message block below replaces this handler.
            setContentView(R.layout.alert_dialog);
            Button btnClose = findViewById(R.id.close);
            btnClose.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: ");
                    if (!"".equals(buttonCancel))
                        dismiss();
                }
            });
        } else if (this.buttonOk != null && this.buttonCancel == null) {
            // Only an OK label was given, so the single close button shows it. Example: (activity,
            // "Title", "Body", "Got it") lands here. Because text is set, the handler is later
            // replaced, so tapping "Got it" dismisses and calls onTapCancel, not onTapOk.
            setContentView(R.layout.alert_dialog);
            Button btnClose = findViewById(R.id.close);
            btnClose.setText(buttonOk);
            btnClose.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"".equals(buttonCancel))
                        dismiss();
                }
            });
        } else {
            // Reached whenever a cancel label is given outside edit mode. This is the only path
            // that calls onTapOk.
            setContentView(R.layout.alert_dialog_buttons);
            Button btnOk = findViewById(R.id.ok);
            Button btnCancel = findViewById(R.id.close);
            btnOk.setText(buttonOk);
            btnCancel.setText(buttonCancel);
            btnCancel.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dismiss depends on the label. onTapCancel is reported even when an
                    // empty label keeps the dialog open.
                    if (!buttonCancel.equals(""))
                    dismiss();
                    if (alertDialogOnClickListener != null) {
                        alertDialogOnClickListener.onTapCancel();
                    }
                }
            });

            btnOk.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (alertDialogOnClickListener != null) {
                        alertDialogOnClickListener.onTapOk();
                    }
                }
            });
        }

        // Replaces whatever close listener a branch above set. The new one dismisses unless the
        // cancel label is empty, and always reports onTapCancel, even when the button shows the OK
        // label.
        if (text != null) {
            TextView textTV = findViewById(R.id.fare_description);
            textTV.setText(text);
            Button btnClose = findViewById(R.id.close);
            btnClose.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"".equals(buttonCancel))
                        dismiss();
                    if (alertDialogOnClickListener != null) {
                        alertDialogOnClickListener.onTapCancel();
                    }
                }
            });
        }
        // Every layout used above must contain place_title. A null title collapses it so no empty
        // header space remains.
        placeTitle = findViewById(R.id.place_title);

        if (this.title == null) {
            placeTitle.setVisibility(View.GONE);
        } else {
            placeTitle.setText(title);
        }
    }

    /**
     * onTapAddComment comes only from the edit-text layout and onTapOk only from the two-button
     * layout. onTapCancel can come from a close button or from cancelling the dialog.
     */
    public interface AlertDialogOnClickListener {
        void onTapOk();
        void onTapAddComment(String comment, boolean shouldDriverCall);
        void onTapCancel();
    }
}

/*
 * Dialog showing a help image, one text line and a single button; a click notifies the optional
 * listener and then dismisses. Strings are resolved from resource ids in the constructor, views
 * are found in onCreate, and onAttachedToWindow fills them in and binds the click, so onCreate
 * must run before attach.
 */
package lib.page.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class HelpOverlayDialog extends LockDialogBase {
    public OnConfirmListener listener;
    public ImageView helpImage;
    public TextView descText;
    public Button okButton;
    public String message;
    public String title;

    /**
     * Set by the constructor but not read by any code in this class.
     */
    public Boolean cancelable = false;

    public HelpOverlayDialog(Context context, @StringRes int title, @StringRes int message, boolean cancelable, OnConfirmListener listener) {
        super(context);
        this.title = getContext().getText(title).toString();
        this.message = getContext().getText(message).toString();
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_over_screen);
        helpImage = findViewById(R.id.img_help_draw_overlay);
        descText = findViewById(R.id.text_des);
        okButton = findViewById(R.id.button_ok);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        helpImage.setVisibility(View.VISIBLE);
        // The title string goes into the description view and the message string becomes the
        // button label.
        descText.setText(title);
        okButton.setText(message);
        setupOkButton();
    }

    /**
     * The empty override swallows the back key, so pressing back does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Replaces any earlier click listener, so binding again on each attach leaves exactly one
     * handler; a null listener only skips the callback, and dismiss still runs.
     */
    public final void setupOkButton() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }


}

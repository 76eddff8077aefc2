/*
 * Message dialog built entirely from its arguments bundle. Creator stores the title, message and
 * button labels, and configureDialog reads them back when BaseDialog builds the dialog. A title or
 * cancel label that Utils.notEmpty rejects hides that view. Both buttons route their clicks
 * through handleDialogButtonClick, so the activity tells which button was pressed from the view it
 * receives.
 */
package com.belritro.duoquiz.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.utils.Utils;

public class MessageDialog extends BaseDialog {
    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so all state
     * travels in the arguments.
     */
    public MessageDialog() {

    }

    @Override
    protected Dialog configureDialog(AlertDialog.Builder builder)
    {
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        TextView titleTextView = (TextView) findViewById(R.id.dialog_title);
        // Arguments must already be set, as Creator does; without them this call fails.
        if (Utils.notEmpty(getArguments().getString(ARG_TITLE))) {
            titleTextView.setText(getArguments().getString(ARG_TITLE));
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextview = (TextView) findViewById(R.id.dialog_message);
        messageTextview.setText(getArguments().getString(ARG_MESSAGE));

        configureButtons();

        return dialog;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.dialog_message;
    }

    protected void configureButtons() {
        TextView button = (TextView) findViewById(R.id.dialog_button);
        TextView buttonCancel = (TextView) findViewById(R.id.dialog_button_cancel);

        button.setText(getArguments().getString(ARG_OK_BUTTON));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.this.handleDialogButtonClick(view);
            }
        });

        String cancelButtonText = getArguments().getString(ARG_CANCEL_BUTTON);
        if (Utils.notEmpty(cancelButtonText)) {
            buttonCancel.setText(getArguments().getString(ARG_CANCEL_BUTTON));
            buttonCancel.setVisibility(View.VISIBLE);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageDialog.this.handleDialogButtonClick(view);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the space the cancel button takes in the layout.
            buttonCancel.setVisibility(View.INVISIBLE);
        }
    }

    public static final class Creator {

        private Creator() {

        }

        public static MessageDialog create(String title, String message) {
            // The short form uses "OK" and an empty cancel label, so only one button shows.
            return create(title, message, "OK", "");
        }

        public static MessageDialog create(String title, String message, String okText, String cancelText)
        {
            MessageDialog dialog = new MessageDialog();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_MESSAGE, message);
            args.putString(ARG_OK_BUTTON, okText);
            args.putString(ARG_CANCEL_BUTTON, cancelText);
            dialog.setArguments(args);
            return dialog;
        }
    }
}

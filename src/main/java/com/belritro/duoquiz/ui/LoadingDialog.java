/*
 * Shows a dialog that is dismissed by a tap outside it, with its message taken from the fragment
 * arguments. Instances come from Creator, which stores the text under ARG_MESSAGE before
 * configureDialog reads it back. The no-argument create() uses "Loading".
 */
package com.belritro.duoquiz.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.dialogs.BaseDialog;

public class LoadingDialog extends BaseDialog
{
        @Override
        protected int getLayoutResId()
        {
                return R.layout.dialog_loading;
        }

        @Override
        protected Dialog configureDialog(AlertDialog.Builder builder)
        {
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                TextView messageTextView = (TextView) findViewById(R.id.dialog_message);
                // Arguments are set only by Creator, so a dialog built another way has none and
                // this line throws.
                messageTextView.setText(getArguments().getString(ARG_MESSAGE));
                return dialog;
        }

        public static final class Creator
        {

                /**
                 * Private, so Creator only holds the static factories.
                 */
                private Creator()
                {
                }

                public static LoadingDialog create()
                {
                        return create("Loading");
                }

                public static LoadingDialog create(String message)
                {
                        LoadingDialog dialog = new LoadingDialog();
                        Bundle args = new Bundle();
                        args.putString(ARG_MESSAGE, message);
                        dialog.setArguments(args);
                        return dialog;
                }

        }

}

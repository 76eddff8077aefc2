/*
 * Feedback prompt shown as an untitled dialog sized to its content, which a touch outside does not
 * close. Cancel cancels the dialog, and OK passes the stored context to Utils.sendFeedbackEmail.
 */
package com.belritro.duoquiz.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.utils.Utils;

public class FeedbackDialog extends Dialog {
    private final Context mContext;
    @InjectView(R.id.dialog_positive) Button mOk;
    @InjectView(R.id.dialog_negative) Button mCancel;

    public FeedbackDialog(final Context context) {
        super(context, R.style.custom_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.view_feedback);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Injection runs after setContentView so that the button ids can be found in the dialog's
        // content.
        ButterKnife.inject(this);

        this.setCanceledOnTouchOutside(false);

        mContext = context;

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackDialog.this.cancel();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener does not dismiss the dialog, so it stays open after the call.
                Utils.sendFeedbackEmail(mContext);
            }
        });
    }

}

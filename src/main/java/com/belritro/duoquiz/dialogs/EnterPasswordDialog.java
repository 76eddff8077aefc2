/*
 * Shows an untitled dialog, sized to its content, from a layout with OK and Cancel buttons. Cancel
 * is wired in the constructor to cancel the dialog. OK does nothing until a caller supplies a
 * listener through setOnOkClickListener.
 */
package com.belritro.duoquiz.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belritro.duoquiz.R;

public class EnterPasswordDialog extends Dialog {
    @InjectView(R.id.dialog_positive)
    TextView mOk;

    @InjectView(R.id.dialog_negative) TextView mCancel;

    public EnterPasswordDialog(Context context) {
        super(context, R.style.custom_dialog);
        // The no-title feature must be requested before setContentView, because requesting it
        // after content is added raises an error.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.view_set_password_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.inject(this);


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterPasswordDialog.this.cancel();
            }
        });
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }
}

/*
 * Asks the user to rate the app. OK opens the app's store page, and Cancel closes this dialog and
 * opens FeedbackDialog in its place. The dialog is untitled, sized to its content and ignores
 * touches outside. Both default actions are set in the constructor, and the public setters can
 * replace the button texts or listeners afterwards.
 */
package com.belritro.duoquiz.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.utils.Utils;

public class RateAppDialog extends Dialog {
    private final Context mContext;
    @InjectView(R.id.dialog_positive)
    TextView mOk;

    @InjectView(R.id.dialog_negative) TextView mCancel;

    public RateAppDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.view_rate_experience);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.inject(this);

        this.setCanceledOnTouchOutside(false);

        mContext = context;

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing this dialog before showing the feedback dialog means only one prompt
                // is on screen at a time.
                RateAppDialog.this.dismiss();
                FeedbackDialog feedback = new FeedbackDialog(mContext);
                feedback.show();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchGooglePlay();
            }
        });
    }

    public void launchGooglePlay() {
        // The store page URI is built from the package name, and it only opens if an installed app
        // handles the market scheme.
        Uri uri = Uri.parse("market://details?id=" + Utils.getPackageName(mContext));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The dialog is dismissed on both paths. When no activity handles the URI, startActivity
        // throws ActivityNotFoundException and a toast is shown instead.
        try {
            mContext.startActivity(goToMarket);
            RateAppDialog.this.dismiss();
        } catch (ActivityNotFoundException e) { //If can't find play store
            RateAppDialog.this.dismiss();
            Toast.makeText(mContext, mContext.getString(R.string.unable_launch_play), Toast.LENGTH_LONG).show();
        }
    }

    public void setPositiveText(String text) {
        mOk.setText(text);
    }
    public void setNegativeText(String text) {
        mCancel.setText(text);
    }

    /**
     * Setting a listener here replaces the default dismiss-then-feedback action.
     * setOnPositiveClickListener likewise replaces launchGooglePlay.
     */
    public void setOnNegativeClickListener(View.OnClickListener onClickListener) {
        mCancel.setOnClickListener(onClickListener);
    }

    public void setOnPositiveClickListener(View.OnClickListener onClickListener) {
        mOk.setOnClickListener(onClickListener);
    }

}

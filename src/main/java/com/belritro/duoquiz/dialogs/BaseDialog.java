/*
 * Base for DialogFragments whose content is a custom layout wrapped in an AlertDialog.
 * onCreateDialog inflates the subclass layout, puts it in a builder and passes the builder to
 * configureDialog. The inflated view is kept so that subclasses can find children through
 * findViewById. show blocks a second display, and button clicks dismiss the dialog and then notify
 * the hosting activity if it implements the listener.
 */
package com.belritro.duoquiz.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

abstract public class BaseDialog extends DialogFragment {

    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_MESSAGE = "ARG_MESSAGE";
    public static final String ARG_OK_BUTTON = "ARG_OK_BUTTON";
    public static final String ARG_CANCEL_BUTTON = "ARG_CANCEL_BUTTON";

    private View mainView;
    private boolean mShowing;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The view is stored before configureDialog runs, so subclasses may call findViewById
        // inside it.
        mainView = getActivity().getLayoutInflater().inflate(getLayoutResId(), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setInverseBackgroundForced(true);
        builder.setView(mainView);
        return configureDialog(builder);
    }

    abstract protected int getLayoutResId();
    abstract protected Dialog configureDialog(AlertDialog.Builder builder);

    public View getMainView()
    {
        return mainView;
    }

    public View findViewById(int id)
    {
        return getMainView().findViewById(id);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Running pending transactions first lets findFragmentByTag see a dialog whose show has
        // not yet been committed.
        manager.executePendingTransactions();
        if (manager.findFragmentByTag(tag) == null && !mShowing) {
            super.show(manager, tag);
            mShowing = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the flag lets show display this same instance again after it closes.
        mShowing = false;
        super.onDismiss(dialog);
    }

    protected void handleDialogButtonClick(View view)
    {
        Activity activity = getActivity();
        getDialog().dismiss();
        if (activity instanceof OnDialogButtonClickListener) {
            ((OnDialogButtonClickListener) activity).onDialogButtonClicked(this, view);
        }
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClicked(BaseDialog dialog, View view);
    }


}

/*
 * Wraps a ListDialogFragment behind dialog-like setters. Each setter writes a key (title, other,
 * hint, list) into one Bundle that was handed to the fragment as its arguments. The listener goes
 * straight to the fragment instead of the Bundle.
 */
package com.galretix.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import com.galretix.jcbindia.db.pojo.POJOItem;

import java.util.ArrayList;

/**
 * Dialog-style front for ListDialogFragment (item check list with search and an "Other" text,
 * shown by default): the setters fill the fragment's arguments, show() shows it.
 */
public class ListDialog {

    Activity activity;
    ListDialogFragment fragment = new ListDialogFragment();
    Bundle args = new Bundle();

    public ListDialog(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException; show() needs
        // its fragment manager.
        activity = (Activity) context;
        // Other starts on until showOther(false) overrides it.
        args.putBoolean("other", true);
        // The Bundle is attached once, and later setters change this same object rather than
        // calling setArguments again.
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    public void setTitle(String title) {
        args.putString("title", title);
    }

    public void showOther(boolean show) {
        args.putBoolean("other", show);
    }

    public void setSearchHint(String hint) {
        args.putString("hint", hint);
    }

    public void setListData(ArrayList<POJOItem> data) {
        args.putSerializable("list", data);
    }

    public void setListenerForList(GetListOnButtonClickListener listener) {
        fragment.setListenerForList(listener);
    }

    public void show() {
        fragment.show(activity.getFragmentManager(), "ListDialog");
    }

    public void dismiss() {
        // Unlike dismiss(), this does not throw when the activity's state has already been saved.
        fragment.dismissAllowingStateLoss();
    }

    public interface GetListOnButtonClickListener extends ListDialogFragment.GetListOnButtonClickListener {
    }
}

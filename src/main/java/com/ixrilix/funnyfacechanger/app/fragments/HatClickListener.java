/*
 * Handles a tap in a hat picker. It writes the tapped hat's drawable ID to the BottomFragment's
 * hatResId field, reports that field to the host activity through AccessoryListener.selectHat, and
 * dismisses the picker dialog. The ID is kept on the fragment rather than here, so its value
 * outlives this listener.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixrilix.funnyfacechanger.R;

class HatClickListener implements AdapterView.OnItemClickListener {
    final BottomFragment fragment;
    final AlertDialog dialog;

    /**
     * Holds the fragment that owns hatResId and supplies the activity, and the dialog to dismiss
     * after a pick.
     */
    HatClickListener(BottomFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Positions 0 to 13 map to hat1 to hat14. Any other position leaves hatResId as it was,
        // and that earlier value is still sent.
        switch (position) {
            case 0:
                fragment.hatResId = R.drawable.hat1;
                break;
            case 1:
                fragment.hatResId = R.drawable.hat2;
                break;
            case 2:
                fragment.hatResId = R.drawable.hat3;
                break;
            case 3:
                fragment.hatResId = R.drawable.hat4;

                break;
            case 4:
                fragment.hatResId = R.drawable.hat5;

                break;
            case 5:
                fragment.hatResId = R.drawable.hat6;

                break;
            case 6:
                fragment.hatResId = R.drawable.hat7;

                break;
            case 7:
                fragment.hatResId = R.drawable.hat8;

                break;
            case 8:
                fragment.hatResId = R.drawable.hat9;

                break;
            case 9:
                fragment.hatResId = R.drawable.hat10;

                break;
            case 10:
                fragment.hatResId = R.drawable.hat11;

                break;
            case 11:
                fragment.hatResId = R.drawable.hat12;

                break;
            case 12:
                fragment.hatResId = R.drawable.hat13;

                break;
            case 13:
                fragment.hatResId = R.drawable.hat14;

                break;
        }
        // The host activity has to implement AccessoryListener or this cast fails with
        // ClassCastException; a detached fragment gives a null activity and the call below throws.
        AccessoryListener listener = (AccessoryListener) fragment.getActivity();
        listener.selectHat(fragment.hatResId);
        // Dismissing comes last, after the hat ID has been delivered, so the dialog never closes
        // without a selection being sent.
        dialog.dismiss();
    }
}

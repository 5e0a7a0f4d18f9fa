/*
 * Handles a tap in a beard picker. It stores the tapped beard's drawable ID in the
 * BottomFragment's beardResId field, hands that field to the host activity through
 * AccessoryListener.selectBeard, and then closes the picker dialog. The value lives on the
 * fragment, so it outlasts this listener and its dialog.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixrilix.funnyfacechanger.R;

class BeardClickListener implements AdapterView.OnItemClickListener {
    final BottomFragment fragment;
    final AlertDialog dialog;

    /**
     * Keeps the fragment whose beardResId is written and whose activity is notified, and the
     * dialog to close once a choice is sent.
     */
    BeardClickListener(BottomFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Positions 0 to 11 map to beared1 to beared12. Any other position keeps the previous
        // beardResId, which is still sent.
        switch (position) {
            case 0:
                fragment.beardResId = R.drawable.beared1;
                break;
            case 1:
                fragment.beardResId = R.drawable.beared2;
                break;
            case 2:
                fragment.beardResId = R.drawable.beared3;
                break;
            case 3:
                fragment.beardResId = R.drawable.beared4;

                break;
            case 4:
                fragment.beardResId = R.drawable.beared5;

                break;
            case 5:
                fragment.beardResId = R.drawable.beared6;

                break;
            case 6:
                fragment.beardResId = R.drawable.beared7;

                break;
            case 7:
                fragment.beardResId = R.drawable.beared8;

                break;
            case 8:
                fragment.beardResId = R.drawable.beared9;

                break;
            case 9:
                fragment.beardResId = R.drawable.beared10;

                break;
            case 10:
                fragment.beardResId = R.drawable.beared11;

                break;
            case 11:
                fragment.beardResId = R.drawable.beared12;

                break;

        }
        // The fragment's activity must implement AccessoryListener, or this cast throws
        // ClassCastException; getActivity() is null while the fragment is detached, and then the
        // call below throws.
        AccessoryListener listener = (AccessoryListener) fragment.getActivity();
        listener.selectBeard(fragment.beardResId);
        // The dialog closes only after the choice is sent, so one tap both selects and closes.
        dialog.dismiss();
    }
}

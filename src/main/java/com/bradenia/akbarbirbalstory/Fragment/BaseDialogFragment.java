/*
 * Base Fragment for screens that show a custom popup with one or two buttons and react to them.
 * Each showCustomDialog overload builds a RunshowCustomDialogs and posts it to the UI thread. Its
 * run method dismisses any popup already showing, inflates a new layout into a new CustomDialog
 * kept in customDialog, fills in the texts and wires the buttons. Unless a listener replaces it,
 * each button dismisses the popup and calls onButtonYesClick or onButtonNoClick with the "from"
 * tag, which subclasses override to tell popups apart. onCreate must run first, because run
 * inflates with the inflater it sets.
 */
package com.bradenia.akbarbirbalstory.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomDialog;

public class BaseDialogFragment extends Fragment {
    public CustomDialog customDialog;
    public LayoutInflater inflater;
    private BottomSheetBehavior mBottomSheetBehavior;
    public ProgressDialog progressdialog;

    public class RunshowCustomDialogs implements Runnable {
        private View.OnClickListener negClickListener;
        private View.OnClickListener posClickListener;
        private boolean isCancelable = false;
        private String firstBtnName;
        private String from;
        private String secondBtnName;
        private String strMessage;
        private String strTitle;

        public RunshowCustomDialogs(Context context, String title, String message, String firstBtnName, String secondBtnName, String from, boolean isCancelable) {
            this.strTitle = title;
            this.strMessage = message;
            this.firstBtnName = firstBtnName;
            this.secondBtnName = secondBtnName;
            this.isCancelable = isCancelable;
            // A null tag is stored as "", so the default button handlers never pass null to the
            // click hooks.
            if (from != null) {
                this.from = from;
            } else {
                this.from = "";
            }
        }

        @Override
        public void run() {
            // Only one popup is kept: one that is already open is dismissed before customDialog is
            // replaced.
            if (BaseDialogFragment.this.customDialog != null && BaseDialogFragment.this.customDialog.isShowing()) {
                BaseDialogFragment.this.customDialog.dismiss();
            }
            View contentView = BaseDialogFragment.this.inflater.inflate(R.layout.dialog_custom_common_popup, null);
            BaseDialogFragment.this.customDialog = new CustomDialog(BaseDialogFragment.this.getActivity(), contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            BaseDialogFragment.this.customDialog.setCancelable(this.isCancelable);
            TextView tvTitPopup = (TextView) contentView.findViewById(R.id.tvTitlePopup);
            TextView tvMsgPopup = (TextView) contentView.findViewById(R.id.tvMessagePopup);
            Button btnYesPopup = (Button) contentView.findViewById(R.id.btnYesPopup);
            Button btnNoPopup = (Button) contentView.findViewById(R.id.btnNoPopup);
            // Appending "" turns a null text into the word "null" instead of throwing.
            tvTitPopup.setText(this.strTitle + "");
            tvMsgPopup.setText(this.strMessage + "");
            btnYesPopup.setText(this.firstBtnName + "");
            // A null or empty second label hides the No button, which leaves a popup with only one
            // button.
            if (this.secondBtnName == null || this.secondBtnName.equalsIgnoreCase("")) {
                btnNoPopup.setVisibility(View.GONE);
            } else {
                btnNoPopup.setText(this.secondBtnName + "");
            }
            // A listener that is given replaces the default handler entirely, so it has to dismiss
            // the popup itself.
            if (this.posClickListener == null) {
                btnYesPopup.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        BaseDialogFragment.this.customDialog.dismiss();
                        BaseDialogFragment.this.onButtonYesClick(RunshowCustomDialogs.this.from);
                    }
                });
            } else {
                btnYesPopup.setOnClickListener(this.posClickListener);
            }
            if (this.negClickListener == null) {
                btnNoPopup.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        BaseDialogFragment.this.customDialog.dismiss();
                        BaseDialogFragment.this.onButtonNoClick(RunshowCustomDialogs.this.from);
                    }
                });
            } else {
                btnNoPopup.setOnClickListener(this.negClickListener);
            }
            // If show throws, for example because the window is no longer valid, the exception is
            // swallowed and no popup appears.
            try {
                if (!BaseDialogFragment.this.customDialog.isShowing()) {
                    BaseDialogFragment.this.customDialog.show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.inflater = getActivity().getLayoutInflater();
    }

    /**
     * Every overload sends the fixed title "Akbar Birbal Story Alert !", whatever title is passed
     * in, and this one and the next make the popup cancelable.
     */
    public void showCustomDialog(Context context, String title, String message, String firstBtnName, String secondBtnName, String from, View.OnClickListener confirmClickListener) {
        RunshowCustomDialogs runshowCustomDialogs = new RunshowCustomDialogs(context, "Akbar Birbal Story Alert !", message, firstBtnName, secondBtnName, from, true);
        // The listener takes the place of Yes's own dismiss and onButtonYesClick.
        runshowCustomDialogs.posClickListener = confirmClickListener;
        getActivity().runOnUiThread(runshowCustomDialogs);
    }

    /**
     * Uses the default handlers for both buttons, so the result arrives through onButtonYesClick
     * or onButtonNoClick with the given tag.
     */
    public void showCustomDialog(Context context, String title, String message, String firstBtnName, String secondBtnName, String from) {
        getActivity().runOnUiThread(new RunshowCustomDialogs(context, "Akbar Birbal Story Alert !", message, firstBtnName, secondBtnName, from, true));
    }

    /**
     * isCancelable is passed straight to setCancelable on the dialog.
     */
    public void showCustomDialog(Context context, String title, String message, String firstBtnName, String secondBtnName, String from, boolean isCancelable) {
        getActivity().runOnUiThread(new RunshowCustomDialogs(context, "Akbar Birbal Story Alert !", message, firstBtnName, secondBtnName, from, isCancelable));
    }

    /**
     * Does nothing by default. The default Yes handler calls it after dismissing the popup,
     * passing the tag given to showCustomDialog.
     */
    public void onButtonYesClick(String from) {
    }

    public void onButtonNoClick(String from) {
    }
}

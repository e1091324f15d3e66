/*
 * Gives activities a shared two-button alert popup. Each showCustomDialog overload packs its
 * arguments into a RunshowCustomDialogs runnable. On the UI thread that runnable inflates the
 * popup layout, fills and styles its views, and shows it as the one dialog held in customDialog.
 * Subclasses respond by overriding onButtonYesClick and onButtonNoClick, which receive the from
 * tag given with the request. onCreate must run before any dialog is requested, because run()
 * depends on the inflater and font helper it creates.
 */
package com.bradenia.akbarbirbalstory.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomDialog;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

/**
 * Subclasses extend this instead of AppCompatActivity to get the dialog helpers; customDialog is
 * public so an override can dismiss the current popup itself.
 */
public class BaseDialogActivity extends AppCompatActivity {
    public ProgressDialog progressdialog;
    public CustomDialog customDialog;
    public LayoutInflater inflater;
    private BottomSheetBehavior mBottomSheetBehavior;

    CustomFont customFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // run() inflates every popup with this inflater and styles it with customFont, so a dialog
        // requested before onCreate has neither to work with.
        inflater = getLayoutInflater();
        customFont = new CustomFont(this);
    }

    public void showCustomDialog(final Context activity, String title, String message, String firstBtnName,
                                 String secondBtnName, String from, View.OnClickListener confirmClickListener) {
        // Posted through runOnUiThread so callers on any thread can use it. When called on the UI
        // thread, the dialog is built at once.
        // The listener takes the place of Yes's own dismiss and onButtonYesClick.
        RunshowCustomDialogs runshowCustomDialogs = new RunshowCustomDialogs(activity,"Akbar Birbal Story Alert !", message, firstBtnName, secondBtnName, from, true);
        // Set after construction because the constructor takes no listener, and set before posting
        // so run() sees it when it picks the Yes listener.
        runshowCustomDialogs.posClickListener = confirmClickListener;
        runOnUiThread(runshowCustomDialogs);
    }

    /**
     * Shows the fixed alert title rather than the title argument, and always makes the dialog
     * cancelable.
     */
    public void showCustomDialog(final Context activity,  String title,  String message,  String firtBtnName, String secondBtnName, String from) {
        runOnUiThread(new RunshowCustomDialogs(activity,"Akbar Birbal Story Alert !", message, firtBtnName, secondBtnName, from, true));
    }

    /**
     * Same as above, but the caller decides whether the dialog can be cancelled; false leaves the
     * buttons to close it.
     */
    public void showCustomDialog(final Context activity,  String title,  String message,  String firtBtnName, String secondBtnName, String from,boolean isCancabable) {
        runOnUiThread(new RunshowCustomDialogs(activity,"Akbar Birbal Story Alert !", message, firtBtnName, secondBtnName, from, isCancabable));
    }

    /**
     * The default handlers do nothing; overrides check from to tell which request was answered,
     * and the default button listeners have already dismissed the dialog by then.
     */
    public void onButtonYesClick(String from) {
    }

    public void onButtonNoClick(String from) {

    }

    /**
     * Holds one request's values until the UI thread runs it; every showCustomDialog call builds a
     * fresh instance.
     */
    public class RunshowCustomDialogs implements Runnable {

        private String strTitle;
        private String strMessage;
        private String firstBtnName;
        private String secondBtnName;
        private String from;
        private View.OnClickListener posClickListener;
        private android.view.View.OnClickListener negClickListener;

        private boolean isCancelable=false;

        public RunshowCustomDialogs(final Context activity,final String title, final String message,final String firtBtnName,final String secondBtnName,String from,boolean isCancabale) {
            this.strTitle = title;
            this.strMessage = message;
            this.firstBtnName = firtBtnName;
            this.secondBtnName = secondBtnName;
            this.isCancelable=isCancabale;
            // A null from becomes the empty string, so overrides can call equalsIgnoreCase on it
            // without a null check.
            if (from != null)
                this.from = from;
            else
                this.from = "";

        }

        @Override
        public void run() {
            // Only one popup is kept: a dialog still showing from an earlier request is dismissed
            // before customDialog is replaced.
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }


            View contentView = inflater.inflate(R.layout.dialog_custom_common_popup, null);
            customDialog = new CustomDialog(BaseDialogActivity.this, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            customDialog.setCancelable(isCancelable);
            TextView tvTitPopup, tvMsgPopup;
            Button btnYesPopup, btnNoPopup;

            tvTitPopup = (TextView) contentView.findViewById(R.id.tvTitlePopup);
            tvMsgPopup = (TextView) contentView.findViewById(R.id.tvMessagePopup);
            btnYesPopup = (Button) contentView.findViewById(R.id.btnYesPopup);
            btnNoPopup = (Button) contentView.findViewById(R.id.btnNoPopup);

            // Appending an empty string turns each value into text; a null message, for example,
            // shows as the word null.
            tvTitPopup.setText(strTitle + "");
            tvMsgPopup.setText(strMessage + "");
            btnYesPopup.setText(firstBtnName + "");

            tvTitPopup.setTypeface(customFont.setOpenSansSemiBold());
            tvMsgPopup.setTypeface(customFont.setOpenSansRegular());
            btnYesPopup.setTypeface(customFont.setOpenSansSemiBold());
            btnNoPopup.setTypeface(customFont.setOpenSansSemiBold());
            // A null or empty second name hides the No button, giving a one-button dialog.
            if (secondBtnName != null && !secondBtnName.equalsIgnoreCase(""))
                btnNoPopup.setText(secondBtnName + "");
            else
                btnNoPopup.setVisibility(View.GONE);

            // With no supplied listener, Yes dismisses first and then calls the override, so the
            // handler runs with the dialog already closed.
            if (posClickListener == null) {
                btnYesPopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        onButtonYesClick(from);
                    }
                });
            } else {
                btnYesPopup.setOnClickListener(posClickListener);
            }
            if (negClickListener == null) {
                btnNoPopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        onButtonNoClick(from);
                    }
                });
            } else {
                btnNoPopup.setOnClickListener(negClickListener);
            }
            // Any exception from show is swallowed, so a failed show leaves no dialog and raises
            // no error.
            try {
                if (!customDialog.isShowing())
                    customDialog.show();
            } catch (Exception ex) {
            }
        }
    }

}

package com.bradenia.akbarbirbalstory.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomDialog;

/**
 * Base fragment that shows one shared CustomDialog at a time. Subclasses override onButtonYesClick
 * and onButtonNoClick, using the from tag to tell which dialog was answered.
 */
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

        public RunshowCustomDialogs(Context context, String str, String str2, String str3, String str4, String str5, boolean z) {
            this.strTitle = str;
            this.strMessage = str2;
            this.firstBtnName = str3;
            this.secondBtnName = str4;
            this.isCancelable = z;
            // A null from becomes "", so the button callbacks never receive null.
            if (str5 != null) {
                this.from = str5;
            } else {
                this.from = "";
            }
        }

        @Override
        public void run() {
            // A showing dialog is dismissed before the field is replaced. Otherwise it would stay
            // on screen with no reference left to close it.
            if (BaseDialogFragment.this.customDialog != null && BaseDialogFragment.this.customDialog.isShowing()) {
                BaseDialogFragment.this.customDialog.dismiss();
            }
            // This needs onCreate to have run so that inflater is set.
            View inflate = BaseDialogFragment.this.inflater.inflate(R.layout.dialog_custom_common_popup, null);
            BaseDialogFragment.this.customDialog = new CustomDialog(BaseDialogFragment.this.getActivity(), inflate, -2, -2, true);
            BaseDialogFragment.this.customDialog.setCancelable(this.isCancelable);
            TextView textView = (TextView) inflate.findViewById(R.id.tvTitlePopup);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tvMessagePopup);
            Button button = (Button) inflate.findViewById(R.id.btnYesPopup);
            Button button2 = (Button) inflate.findViewById(R.id.btnNoPopup);
            // Appending to a StringBuilder turns a null text into the word "null" instead of
            // throwing.
            textView.setText(new StringBuilder().append("").append(this.strTitle).toString());
            textView2.setText(new StringBuilder().append("").append(this.strMessage).toString());
            button.setText(new StringBuilder().append("").append(this.firstBtnName).toString());
            // A null or empty second label hides the No button, leaving a one-button dialog.
            if (this.secondBtnName == null || this.secondBtnName.equalsIgnoreCase("")) {
                button2.setVisibility(8);
            } else {
                button2.setText(new StringBuilder().append("").append(this.secondBtnName).toString());
            }
            // Without a caller listener, Yes dismisses the dialog and reports through
            // onButtonYesClick with the from tag.
            if (this.posClickListener == null) {
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        BaseDialogFragment.this.customDialog.dismiss();
                        BaseDialogFragment.this.onButtonYesClick(RunshowCustomDialogs.this.from);
                    }
                });
            } else {
                button.setOnClickListener(this.posClickListener);
            }
            if (this.negClickListener == null) {
                button2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        BaseDialogFragment.this.customDialog.dismiss();
                        BaseDialogFragment.this.onButtonNoClick(RunshowCustomDialogs.this.from);
                    }
                });
            } else {
                button2.setOnClickListener(this.negClickListener);
            }
            // show() is skipped if the dialog is already showing, and any exception from it is
            // swallowed.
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
        // Cached here for run(). getActivity() must be non-null at this point.
        this.inflater = getActivity().getLayoutInflater();
    }

    /**
     * Every overload posts to the UI thread, so it may be called off the main thread as long as
     * getActivity() is non-null.
     */
    public void showCustomDialog(Context context, String str, String str2, String str3, String str4, String str5, View.OnClickListener onClickListener) {
        RunshowCustomDialogs runshowCustomDialogs = new RunshowCustomDialogs(context, "Akbar Birbal Story Alert !", str2, str3, str4, str5, true);
        // The listener takes the place of Yes's own dismiss and onButtonYesClick.
        runshowCustomDialogs.posClickListener = onClickListener;
        getActivity().runOnUiThread(runshowCustomDialogs);
    }

    /**
     * This overload always makes the dialog cancelable.
     */
    public void showCustomDialog(Context context, String str, String str2, String str3, String str4, String str5) {
        getActivity().runOnUiThread(new RunshowCustomDialogs(context, "Akbar Birbal Story Alert !", str2, str3, str4, str5, true));
    }

    /**
     * z is passed straight to setCancelable on the dialog.
     */
    public void showCustomDialog(Context context, String str, String str2, String str3, String str4, String str5, boolean z) {
        getActivity().runOnUiThread(new RunshowCustomDialogs(context, "Akbar Birbal Story Alert !", str2, str3, str4, str5, z));
    }

    /**
     * Empty default hook, meant to be overridden.
     */
    public void onButtonYesClick(String str) {
    }

    public void onButtonNoClick(String str) {
    }
}

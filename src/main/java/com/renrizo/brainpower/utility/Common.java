package com.renrizo.brainpower.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Helpers shared by every screen: logging, toasts, the one progress dialog and text casing.
 */
public class Common {

    /**
     * Static, so there is one dialog across all screens. It holds the Context of the screen that
     * showed it.
     */
    private static ProgressDialog progressDialog;

    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // Only one dialog is shown at a time; a new one replaces the last.
    public static void showProgressDialog(Context context) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Cannot be cancelled by the user, so only dismissDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so a second dismiss does nothing.
        progressDialog = null;
    }

    // Upper-cases the first letter of each sentence.
    public static String getCapsSentences(String text) {
        // null gives "", so a list row never shows "null".
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text);
        boolean start = true;
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            // For example "hi. ok?yes" becomes "Hi. Ok?Yes". Spaces and digits keep the wait for a
            // letter, and other letters are left as they are.
            if (start && Character.isLetter(c)) {
                builder.setCharAt(i, Character.toUpperCase(c));
                start = false;
            } else if (c == '.' || c == '!' || c == '?') {
                start = true;
            }
        }
        return builder.toString();
    }
}

package com.kongzue.dialog.listener;

import android.app.Dialog;

/**
 * Replacement for Kongzue Dialog v2's OK listener of InputDialog (not served here).
 */
public interface InputDialogOkButtonClickListener {
    void onClick(Dialog dialog, String inputText);
}

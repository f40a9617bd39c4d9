package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

/**
 * Replacement for Kongzue Dialog v2's InputDialog (not served here), on android.app.AlertDialog:
 * a title, a message and a text field; OK hands the text to the listener, which closes the dialog.
 */
public class InputDialog {
    private final EditText editText;

    private InputDialog(Context context, String title, String message, InputDialogOkButtonClickListener listener) {
        editText = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onClick(dialog, editText.getText().toString()));
    }

    public static InputDialog show(Context context, String title, String message, InputDialogOkButtonClickListener listener) {
        return new InputDialog(context, title, message, listener);
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        editText.setInputType(inputInfo.getInputType());
        return this;
    }
}

package com.talvatia.pay.dialog.manager;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * One text watcher per field of a number keyboard: while the keyboard has text change enabled,
 * each change of a watched field goes to its OnKeyBoardTextChangeListener. A field is watched at
 * most once.
 */
public class TextWatcherListManager {
    private final KeyBoardDialog dialog;
    private final Map<EditText, TextWatcher> watchers = new HashMap<>();

    public TextWatcherListManager(KeyBoardDialog dialog) {
        this.dialog = dialog;
    }

    public void addTextChangedListener(EditText editText) {
        if (editText == null || watchers.containsKey(editText)) return;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!dialog.isTextChangeEnable()) return;
                // A keyboard tied to its life cycle stops reporting once it is closed.
                if (dialog.isTextChangeLinkLifeCycle() && !dialog.isShowing()) return;
                KeyBoardDialog.OnKeyBoardTextChangeListener listener = dialog.getOnKeyBoardTextChangeListener();
                if (listener != null) {
                    listener.onTextChange(dialog, s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        watchers.put(editText, watcher);
    }

    public void removeTextChangedListener(EditText editText) {
        if (editText == null) return;
        TextWatcher watcher = watchers.remove(editText);
        if (watcher != null) {
            editText.removeTextChangedListener(watcher);
        }
    }
}

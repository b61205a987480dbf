package com.zalbelia;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.ActivitySheetCallback;
import app.ui.BaseActivity;

/** The reply popup: a sheet with the reply entry; it closes when the sheet is pulled down. */
public class MessageReplyActivity extends BaseActivity {
    public EditText entry;
    public BottomSheetBehavior behavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_reply);
        entry = findViewById(R.id.reply_entry);
        behavior = BottomSheetBehavior.from(findViewById(R.id.reply_sheet));
        behavior.setState(3);
        behavior.addBottomSheetCallback(new ActivitySheetCallback(this));
    }

    public void onReplySheetCollapsed() {
        entry.clearFocus();
    }

    /** The keyboard goes down with the popup. */
    public void onBeforeFinish() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(entry.getWindowToken(), 0);
    }
}

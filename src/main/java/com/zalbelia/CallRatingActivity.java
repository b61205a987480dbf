package com.zalbelia;

import android.os.Bundle;
import android.widget.EditText;

import app.ui.AppServices;
import app.ui.BackPressClickListener;
import app.ui.BaseActivity;
import app.ui.CallRatingTextWatcher;
import app.ui.SharedPreferencesStore;
import app.ui.SystemServices;

/**
 * Rates a call that has ended: a comment card; a tap outside it goes back.
 */
public class CallRatingActivity extends BaseActivity {
    public EditText commentView;
    public String comment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_rating);
        commentView = findViewById(R.id.call_rating_comment);
        commentView.addTextChangedListener(new CallRatingTextWatcher(this, new AppServices(), new SystemServices(),
                locale, new SharedPreferencesStore(), commentView));
        findViewById(R.id.call_rating_outside).setOnClickListener(new BackPressClickListener(this));
    }

    /** The comment as it now reads. */
    public void onCommentTextChanged() {
        comment = commentView.getText().toString();
    }
}

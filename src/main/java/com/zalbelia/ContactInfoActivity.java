/*
 * Opens the info screen for a chat by handing this class and the chat to the shared open helper.
 */
package com.zalbelia;

import android.app.Activity;
import android.os.Bundle;

import app.ui.ChatInfo;
import app.ui.ChatInfoScreen;

/**
 * The info screen of a contact.
 */
public class ContactInfoActivity extends ChatInfoScreen {
    public static void start(ChatInfo chat, Activity activity, Bundle options) {
        open(ContactInfoActivity.class, chat, activity, options);
    }
}

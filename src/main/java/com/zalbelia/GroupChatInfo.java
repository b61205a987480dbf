/*
 * Opens the group info screen by passing this class, the chat, the calling activity and the launch
 * options to the shared opener.
 */
package com.zalbelia;

import android.app.Activity;
import android.os.Bundle;

import app.ui.ChatInfo;
import app.ui.ChatInfoScreen;

/**
 * The info screen of a group.
 */
public class GroupChatInfo extends ChatInfoScreen {
    public static void launch(ChatInfo chat, Activity activity, Bundle options) {
        open(GroupChatInfo.class, chat, activity, options);
    }
}

package com.zalbelia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.whatsapp.jid.Jid;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.ChatKey;
import app.ui.ChatStore;

/**
 * Asks before muting the given chats.
 */
public class MuteDialogFragment extends DialogFragment {
    public static MuteDialogFragment newInstance(Collection<ChatKey> chats) {
        ArrayList<String> jids = new ArrayList<>();
        for (ChatKey chat : chats) {
            jids.add(((Jid) chat).getRawString());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("jids", jids);
        MuteDialogFragment fragment = new MuteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<String> jids = requireArguments().getStringArrayList("jids");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mute_dialog_title)
                .setPositiveButton(R.string.mute, (dialog, which) -> {
                    for (String jid : jids) {
                        ChatStore.getInstance().setMuted(Jid.get(jid), true);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}

/*
 * Keeps a history stack of StackEntry records, starting from a type-0 entry, with at most one
 * entry per type. addEntry removes every earlier entry of the new entry's type.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Stack;

public class EntryStack extends Stack<StackEntry> {
    public EntryStack() {
        StackEntry loc = new StackEntry(0, 0, null, "");
        push(loc);
    }

    public void addEntry(StackEntry e){
        // consecutive entries of the same kind replace each other
        if (size() > 0) {
            StackEntry top = peek();
            if (top.type == 1 && e.type == 1) {
                pop();
            }
            if (top.type == 3 && e.type == 3 && top.jid == e.jid) {
                pop();
            }
        }
        for (Iterator<StackEntry> i = iterator(); i.hasNext(); ) {
            if (i.next().type == e.type) {
                i.remove();
            }
        }
        // The entry is pushed only if it carries data: type 3 needs a jid, type 1 non-empty text,
        // and type 2 a nonzero value.
        if (e.type == 3 && e.jid == null) {
            return;
        }
        if (e.type == 1 && TextUtils.isEmpty(e.text)) {
            return;
        }
        if (e.type == 2 && (e.value == null || e.value==0)) {
            return;
        }
        push(e);
    }
}

/*
 * Plain record for one EntryStack item: a type code with an optional Integer value, jid and text.
 */
package app.ui;

import com.whatsapp.jid.UserJid;

public class StackEntry {
    public int type;
    public Integer value;
    public UserJid jid;
    public String text;

    public StackEntry(int type, Integer value, UserJid jid, String text) {
        this.type = type;
        this.value = value;
        this.jid = jid;
        this.text = text;
    }
}

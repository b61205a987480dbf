/*
 * Tests how EntryStack handles StackEntry values built from a type, a number, a jid and a text. A
 * new entry replaces the earlier entry of its type, and an empty entry removes its type.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryStackTest {

    @Test
    public void keepsOneEntryPerType() {
        EntryStack stack = new EntryStack();
        stack.addEntry(new StackEntry(1, null, null, "first"));
        stack.addEntry(new StackEntry(2, 5, null, null));
        stack.addEntry(new StackEntry(1, null, null, "second"));

        // The asserts show a type-0 entry at the bottom that the added entries never replace.
        // Adding type 1 again leaves three entries and puts the "second" entry on top.
        assertEquals(3, stack.size());
        assertEquals(0, stack.get(0).type);
        assertEquals(2, stack.get(1).type);
        assertEquals("second", stack.peek().text);
    }

    @Test
    public void anEmptyEntryRemovesItsType() {
        EntryStack stack = new EntryStack();
        stack.addEntry(new StackEntry(3, null, new UserJid("1"), null));
        stack.addEntry(new StackEntry(2, 4, null, null));

        stack.addEntry(new StackEntry(3, null, null, null));
        stack.addEntry(new StackEntry(2, 0, null, null));

        assertEquals(1, stack.size());
        assertEquals(0, stack.peek().type);
    }
}

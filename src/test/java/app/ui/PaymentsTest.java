/*
 * Drives the payments hub and payment settings activities. Tests fill PaymentStore with
 * transactions, a notice and methods, then open the hub as the home menu does. Each list is laid
 * out on a tall area so the rows get holders. The tests then check what each holder shows, what
 * its clicks do, and that a rebound holder shows its button and divider again.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.R;
import com.zalbelia.contact.picker.ContactPickerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    static PaymentsHubActivity openHub() {
        // The intent is built the way the home menu's payments item would build it.
        Intent intent = ContactPickerTest.fromHomeMenu(R.id.menuitem_payments);
        return Robolectric.buildActivity(PaymentsHubActivity.class, intent).setup().get();
    }

    /** The holders of all rows, laid out on a tall list. */
    static List<RecyclerView.ViewHolder> rows(RecyclerView list) {
        // Idling first lets pending list updates run. The 1080 by 8000 layout is meant to give
        // every adapter position a holder, and holders are collected in position order.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<RecyclerView.ViewHolder> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(list.findViewHolderForAdapterPosition(i));
        }
        return out;
    }

    static <T> T row(List<RecyclerView.ViewHolder> rows, Class<T> type, int nth) {
        for (RecyclerView.ViewHolder holder : rows) {
            // nth counts only matching holders and starts at 0, so nth 1 skips the first
            // IconButtonHolder and returns the second. Fewer matches end in an AssertionError.
            if (type.isInstance(holder) && nth-- == 0) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void addMethods() {
        PaymentStore store = PaymentStore.getInstance();
        // The first method is added with true, and the settings test shows it as the default,
        // without a Remove button.
        store.addMethod("Bank account", "ending 1234", true);
        store.addMethod("Debit card", "ending 9876", false);
    }

    @Test
    public void hubFromHomeMenuShowsNoticeTwoLatestTransactionsActionsAndMethods() {
        PaymentStore store = PaymentStore.getInstance();
        // The times are 1000, 3000 and 2000. The hub shows the two newest, Ben at 3000 then Cy at
        // 2000, so Ana's is left out.
        store.addTransaction(new PaymentTransaction(PaymentTransaction.TYPE_SENT, "Ana", "$5", 1_000L, PaymentTransaction.STATUS_COMPLETE));
        store.addTransaction(new PaymentTransaction(PaymentTransaction.TYPE_RECEIVED, "Ben", "$7", 3_000L, PaymentTransaction.STATUS_COMPLETE));
        store.addTransaction(new PaymentTransaction(PaymentTransaction.TYPE_SENT, "Cy", "$9", 2_000L, PaymentTransaction.STATUS_COMPLETE));
        store.addNotice("Verify your account", "Payments are limited", "Add your ID to keep paying");
        addMethods();

        List<RecyclerView.ViewHolder> rows = rows(openHub().list);

        // The notice shows its title and warning message, with its action button hidden.
        PaymentNoticeHolder notice = row(rows, PaymentNoticeHolder.class, 0);
        assertEquals("Verify your account", notice.titleView.getText().toString());
        assertEquals(View.VISIBLE, notice.warningContainer.getVisibility());
        assertEquals("Add your ID to keep paying",
                ((TextView) notice.warningContainer.findViewById(R.id.warning_message)).getText().toString());
        assertEquals(View.GONE, notice.actionButton.getVisibility());

        PaymentHubSectionHolder section = row(rows, PaymentHubSectionHolder.class, 0);
        assertEquals("Recent transactions", section.titleView.getText().toString());
        ViewGroup shown = section.rowContainer;
        assertEquals(2, shown.getChildCount());
        assertEquals("Ben paid you $7", ((TransactionRowView) shown.getChildAt(0)).titleView.getText().toString());
        assertEquals("You paid $9 to Cy", ((TransactionRowView) shown.getChildAt(1)).titleView.getText().toString());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, shown.getChildAt(i).findViewById(R.id.divider).getVisibility());
        }

        assertEquals("Payment settings", row(rows, IconActionHolder.class, 0).labelView.getText().toString());
        // The second IconButtonHolder is the debit card, and its left drawable must have non-zero
        // bounds.
        assertEquals("Debit card", row(rows, IconButtonHolder.class, 1).titleView.getText().toString());
        assertTrue(row(rows, IconButtonHolder.class, 1).titleView.getCompoundDrawables()[0].getBounds().width() > 0);
    }

    @Test
    public void settingsFromHubShowsItsRowsAndRunsTheirListeners() {
        addMethods();
        PaymentsHubActivity hub = openHub();
        // The settings action starts PaymentSettingsActivity, and the shadow captures that intent.
        row(rows(hub.list), IconActionHolder.class, 0).itemView.performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(PaymentSettingsActivity.class.getName(), intent.getComponent().getClassName());

        // Only create() is run, so the first item still maps to a placeholder holder before the
        // activity starts.
        ActivityController<PaymentSettingsActivity> controller = Robolectric.buildActivity(PaymentSettingsActivity.class, intent).create();
        PaymentSettingsActivity settings = controller.get();
        assertTrue(settings.adapter.createViewHolder(settings.list, settings.adapter.getItemViewType(0)) instanceof PlaceholderHolder);
        controller.start().resume().visible();
        List<RecyclerView.ViewHolder> rows = rows(settings.list);

        TitleSubtitleHolder header = row(rows, TitleSubtitleHolder.class, 0);
        assertEquals("Payment settings", header.titleView.getText().toString());
        // The subtitle counts the methods: two give "2 payment methods".
        assertEquals("2 payment methods", header.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, header.dividerView.getVisibility());
        assertEquals("Payment methods", row(rows, LabelHolder.class, 0).labelView.getText().toString());
        IconRowHolder defaultMethod = row(rows, IconRowHolder.class, 0);
        IconRowHolder card = row(rows, IconRowHolder.class, 1);
        assertEquals("Bank account", defaultMethod.labelView.getText().toString());
        assertEquals(View.GONE, defaultMethod.buttonView.getVisibility());
        assertEquals(View.VISIBLE, card.buttonView.getVisibility());

        // Removing the card leaves one method. The rows are laid out again to read the singular
        // subtitle.
        card.buttonView.performClick();
        assertEquals(1, PaymentStore.getInstance().getMethods().size());
        assertEquals("1 payment method", row(rows(settings.list), TitleSubtitleHolder.class, 0).subtitleView.getText().toString());

        // The clickable row finishes the activity.
        row(rows(settings.list), ClickableHolder.class, 0).clickView.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void recycledRowsShowTheirButtonAndDividerAgain() {
        addMethods();
        PaymentSettingsActivity settings = Robolectric.buildActivity(PaymentSettingsActivity.class).setup().get();
        rows(settings.list);
        // In this list, position 3 is the default method row with its button hidden, and position
        // 4 is the removable card. View type 305 gives an IconRowHolder.
        int hidden = 3;
        IconRowHolder holder = (IconRowHolder) settings.adapter.createViewHolder(settings.list, 305);
        settings.adapter.bindViewHolder(holder, hidden);
        assertEquals(View.GONE, holder.buttonView.getVisibility());
        // Rebinding the same holder must show the button again with "Remove" as its text.
        settings.adapter.bindViewHolder(holder, hidden + 1);
        assertEquals(View.VISIBLE, holder.buttonView.getVisibility());
        assertEquals("Remove", holder.buttonView.getText().toString());

        ContactItem titled = new ContactItem();
        titled.title = "Ana";
        // View type 203 gives a ContactHolder. The untitled item at 0 hides the divider, and the
        // titled one at 1 shows it again on the same holder.
        settings.adapter.setItems(Arrays.asList(new ContactItem(), titled));
        ContactHolder contact = (ContactHolder) settings.adapter.createViewHolder(settings.list, 203);
        settings.adapter.bindViewHolder(contact, 0);
        assertEquals(View.GONE, contact.dividerView.getVisibility());
        settings.adapter.bindViewHolder(contact, 1);
        assertEquals(View.VISIBLE, contact.dividerView.getVisibility());
    }

    @Test
    public void openRequestShowsItsActionsAndItsNoteItsLinks() {
        // A pending request from Dee whose note holds a link and a mention. The mentioned user is
        // listed in the note's jids.
        PaymentTransaction asked = new PaymentTransaction(PaymentTransaction.TYPE_REQUEST_RECEIVED, "Dee", "$3", 5_000L, PaymentTransaction.STATUS_PENDING);
        asked.note = new MediaMessage(new MessageKey(new UserJid("15550001"), false), null,
                "Lunch, see https://example.com/bill @15550002", 5_000L, StoredMessage.MEDIA_TYPE_TEXT, null);
        asked.note.jids = Arrays.asList(new UserJid("15550002"));
        PaymentStore.getInstance().addTransaction(asked);
        PaymentStore.getInstance().addTransaction(new PaymentTransaction(PaymentTransaction.TYPE_REQUEST_SENT, "Eve", "$4", 4_000L, PaymentTransaction.STATUS_PENDING));
        PaymentsHubActivity hub = openHub();
        List<RecyclerView.ViewHolder> rows = rows(hub.list);

        // Dee's newer request comes first. A request to the user shows Decline and hides Cancel,
        // while a request the user sent shows Cancel.
        TransactionRequestHolder toMe = row(rows, TransactionRequestHolder.class, 0);
        assertEquals("Dee requested $3", toMe.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, toMe.rootView.getVisibility());
        assertEquals(View.VISIBLE, toMe.rootView.findViewById(R.id.request_decline_button).getVisibility());
        assertEquals(View.GONE, toMe.rootView.findViewById(R.id.request_cancel_button).getVisibility());
        TransactionRequestHolder fromMe = row(rows, TransactionRequestHolder.class, 1);
        assertEquals(View.VISIBLE, fromMe.rootView.findViewById(R.id.request_cancel_button).getVisibility());

        // The note's link gets a URLSpan, and both the link and the mention get the link_color
        // foreground span.
        Spanned text = (Spanned) row(rows, FormattedTextHolder.class, 0).textView.getText();
        int link = text.toString().indexOf("https://");
        URLSpan[] links = text.getSpans(link, link + 1, URLSpan.class);
        assertEquals("https://example.com/bill", links[0].getURL());
        int color = hub.getColor(R.color.link_color);
        assertEquals(color, text.getSpans(link, link + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        int mention = text.toString().indexOf("@1555");
        assertEquals(color, text.getSpans(mention, mention + 1, ForegroundColorSpan.class)[0].getForegroundColor());

        // Decline sets the same transaction object to declined. After relayout, the first request
        // holder's root is hidden.
        toMe.rootView.findViewById(R.id.request_decline_button).performClick();
        assertEquals(PaymentTransaction.STATUS_DECLINED, asked.status);
        assertEquals(View.GONE, row(rows(hub.list), TransactionRequestHolder.class, 0).rootView.getVisibility());
    }
}

/*
 * Builds the payments hub list from PaymentStore on every resume, so changes made in the settings
 * screen show on return. loadRows puts the notices first, then a recent section holding all
 * transactions, then a request row for each request and a note row for each transaction with a
 * note, then the settings entry and the methods. onAction, reached from request rows, updates a
 * status and rebuilds the whole list.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The payments hub: the notices, the latest transactions, the open requests, the actions and
 * the payment methods, as the payment store holds them.
 */
public class PaymentsHubActivity extends BaseActivity implements TransactionActionHandler {
    public RecyclerView list;
    public final PaymentRowsAdapter adapter = new PaymentRowsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payments_list);
        setTitle(R.string.payments_hub);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs here rather than in onCreate so that each return to the screen reloads it.
        loadRows();
    }

    public void loadRows() {
        PaymentStore store = PaymentStore.getInstance();
        // Starting from a copy of the notices puts them first.
        List<ListItem> rows = new ArrayList<>(store.getNotices());
        PaymentHubSectionItem section = new PaymentHubSectionItem();
        section.title = getString(R.string.payments_recent);
        section.subtitle = getString(R.string.payments_see_all);
        section.rows.addAll(store.getTransactions());
        rows.add(section);
        // Looping over the section's rows keeps these extra rows newest first; a request that has
        // a note gets its request row and then its note row.
        for (PaymentTransaction transaction : section.rows) {
            if (transaction.isRequest()) {
                TransactionRequestItem request = new TransactionRequestItem();
                request.subtitle = new TransactionFormatter(locale).getDescription(transaction);
                request.transactionInfo = new TransactionRequestInfo(transaction, transaction.note);
                // The request row's actions come back to this activity through onAction.
                request.actionHandler = this;
                request.actionStyle = new ActionStyle(R.color.link_color);
                rows.add(request);
            }
            if (transaction.note != null) {
                TransactionTextItem note = new TransactionTextItem();
                note.transaction = transaction.note;
                rows.add(note);
            }
        }
        rows.add(new DividerItem());
        IconActionItem settings = new IconActionItem();
        settings.label = getString(R.string.payments_settings);
        settings.iconResId = R.drawable.ic_payment_settings;
        settings.iconColor = R.color.settings_icon;
        // Opens payment settings; onResume reloads the hub when the user comes back.
        settings.clickListener = v -> startActivity(new Intent(this, PaymentSettingsActivity.class));
        rows.add(settings);
        rows.add(new DividerItem());
        rows.add(new TextItem(getString(R.string.payments_methods)));
        for (PaymentStore.PaymentMethod method : store.getMethods()) {
            IconButtonItem row = new IconButtonItem();
            row.title = method.name;
            row.subtitle = method.detail;
            row.icon = ActivityUtils.getTintedDrawable(this, R.drawable.ic_payment_method, R.color.settings_icon);
            rows.add(row);
        }
        adapter.setItems(rows);
    }

    @Override
    public void onAction(PaymentTransaction transaction, int newStatus) {
        // The status is set on the shared transaction object, and then the whole list is rebuilt
        // to show it.
        PaymentStore.getInstance().setStatus(transaction, newStatus);
        loadRows();
    }
}

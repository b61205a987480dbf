/*
 * Shows the payment methods. onCreate puts up a single placeholder row and posts loadRows, which
 * reads the methods from PaymentStore and replaces the rows with a header, a row for each method
 * and the closing rows. Removing a method rebuilds the whole list.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment settings: the payment methods, each with its remove button (none for the default one);
 * a placeholder row stands while the rows load.
 */
public class PaymentSettingsActivity extends BaseActivity {
    public RecyclerView list;
    public final PaymentRowsAdapter adapter = new PaymentRowsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payments_list);
        setTitle(R.string.payments_settings);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        List<ListItem> loading = new ArrayList<>();
        loading.add(new PlaceholderItem(PaymentRowsAdapter.TYPE_PLACEHOLDER));
        adapter.setItems(loading);
        // The post runs after onCreate returns, so the placeholder is drawn before the rows are
        // built.
        new Handler(Looper.getMainLooper()).post(this::loadRows);
    }

    public void loadRows() {
        List<PaymentStore.PaymentMethod> methods = PaymentStore.getInstance().getMethods();
        List<ListItem> rows = new ArrayList<>();
        TitleSubtitleItem header = new TitleSubtitleItem();
        header.title = getString(R.string.payments_settings);
        // The count is both the plural selector and the format argument; with 2 methods the
        // plural's other form is filled with 2.
        header.subtitle = getResources().getQuantityString(R.plurals.payments_method_count, methods.size(), methods.size());
        header.dividerVisible = true;
        rows.add(header);
        rows.add(new SpacerItem(PaymentRowsAdapter.TYPE_SPACER));
        LabelItem label = new LabelItem();
        label.text = getString(R.string.payments_methods);
        rows.add(label);
        for (PaymentStore.PaymentMethod method : methods) {
            IconRowItem row = new IconRowItem();
            row.iconResId = R.drawable.ic_payment_method;
            row.iconColor = R.color.settings_icon;
            row.label = method.name;
            row.buttonText = getString(R.string.payments_remove);
            // Only the default method has no remove button.
            row.buttonHidden = method.isDefault;
            // Each lambda keeps its own method; reloading after the removal also updates the
            // header count.
            row.clickListener = v -> {
                PaymentStore.getInstance().removeMethod(method);
                loadRows();
            };
            rows.add(row);
        }
        rows.add(new DividerItem());
        // Closes the screen.
        rows.add(new ClickableItem(v -> finish()));
        rows.add(new EmptyClickableItem());
        adapter.setItems(rows);
    }
}

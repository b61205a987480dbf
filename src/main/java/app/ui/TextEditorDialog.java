/*
 * Builds a single-line EditText with the given text, colour, gravity and optional pixel size, and
 * makes it the dialog's content. The keyboard's done action first calls the callback if one is
 * set, then dismisses the dialog. Each result given to the preview dialog's result listener is
 * turned into a string and appended to the text.
 */
package app.ui;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * The text tool's editor: one line of text in the doodle's colour; the done action closes it.
 */
public class TextEditorDialog extends PreviewDialog {
    public final EditText editText;
    public final int color;
    public int colorPickerHeight;
    public boolean colorPickerHidden;
    public TextEditorCallback callback;

    public TextEditorDialog(Activity activity, String text, int color, float size, int gravity) {
        super(activity);
        this.color = color;
        editText = new EditText(activity);
        editText.setText(text);
        editText.setTextColor(color);
        // A size of zero or less keeps the EditText's default size, while a positive size is taken
        // in pixels.
        if (size > 0) {
            editText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
        }
        editText.setGravity(gravity);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine();
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (callback != null) {
                callback.onDone();
            }
            dismiss();
            return true;
        });
        setContentView(editText);
        resultListener = result -> editText.append(String.valueOf(result));
    }

    public String getText() {
        return editText.getText().toString();
    }
}

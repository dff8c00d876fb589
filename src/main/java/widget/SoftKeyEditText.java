/*
 * EditText that wraps its input connection so that soft-keyboard key events reach an optional
 * listener.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public final class SoftKeyEditText extends AppCompatEditText {
    /**
     * Null means events pass through unreported.
     */
    public View.OnKeyListener softKeyListener;

    public SoftKeyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Each connection request gets a new wrapper around the connection the base class creates.
        return new SoftKeyInputConnection(this, super.onCreateInputConnection(editorInfo));
    }

    public void setSoftKeyListener(View.OnKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }
}

/*
 * Wraps an EditText's input connection so each key event sent through it is first shown to the
 * owning SoftKeyEditText's listener, and a one-character backspace is turned into DEL key events.
 */
package widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class SoftKeyInputConnection extends InputConnectionWrapper {
    public final SoftKeyEditText softKeyEditText;

    public SoftKeyInputConnection(SoftKeyEditText softKeyEditText, InputConnection inputConnection) {
        super(inputConnection, true);
        this.softKeyEditText = softKeyEditText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A single backspace from the soft keyboard is sent as DEL key events
        boolean res = beforeLength == 1 && afterLength == 0;
        // Both events pass through sendKeyEvent here, so the listener sees down and then up; the
        // up event is skipped if sending the down event returns false.
        return res ?
                sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)) :
                super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        SoftKeyEditText editText = this.softKeyEditText;
        View.OnKeyListener listener = editText.softKeyListener;
        if (listener != null) {
            // The listener's return value is ignored, and the event is always forwarded to the
            // wrapped connection.
            listener.onKey(editText, event.getKeyCode(), event);
        }
        return super.sendKeyEvent(event);
    }
}

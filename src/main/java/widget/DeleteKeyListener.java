/*
 * Handles DEL key-down events for a VerificationCodeView by stepping its currentIndex back one box
 * and clearing that box's text.
 */
package widget;

import android.view.KeyEvent;
import android.view.View;

import com.app.lib_base.widget.VerificationCodeView;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final VerificationCodeView codeView;

    public DeleteKeyListener(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        VerificationCodeView codeView = this.codeView;
        // Only ACTION_DOWN acts, so one press and release deletes once; for example, currentIndex
        // 3 clears codeViews[2] and becomes 2.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            int position = codeView.currentIndex;
            if (position != 0) {
                codeView.currentIndex = position - 1;
                codeView.codeViews[codeView.currentIndex].setText("");
                codeView.updateState();
            }
            // DEL is consumed even at index 0, where nothing is cleared.
            return true;
        }
        return false;
    }
}

package listener;

import android.view.View;

import com.app.lock.ui.set.dialog.PayWayDialog;

/**
 * Sends a click to one of PayWayDialog's handlers: 0 pay type 1, any other index pay type 2.
 */
public final class PayWayClickListener implements View.OnClickListener {
    public final PayWayDialog dialog;
    public final int index;

    public PayWayClickListener(PayWayDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                PayWayDialog.onPayType1Click(dialog, view);
                return;
            default:
                PayWayDialog.onPayType2Click(dialog, view);
        }
    }
}

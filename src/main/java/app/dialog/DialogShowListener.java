/*
 * Handles a dialog's show event by passing the stored view and the shown dialog to one of two
 * helpers that make the parent transparent, picking the helper from an int fixed at construction.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.app.lib_base.base.dialog.BaseBottomFragmentDialog;
import com.app.lib_base.base.dialog.BaseFragmentDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final View view;

    /**
     * Both fields are final, so one listener always calls the same helper with the same view each
     * time its dialog is shown.
     */
    public DialogShowListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // kind 0 goes to the bottom-sheet dialog helper. Any other value goes to the plain
        // fragment dialog helper.
        switch (kind) {
            case 0:
                BaseBottomFragmentDialog.makeParentTransparent(view, dialogInterface);
                return;
            default:
                BaseFragmentDialog.makeParentTransparent(view, dialogInterface);
                return;
        }
    }
}

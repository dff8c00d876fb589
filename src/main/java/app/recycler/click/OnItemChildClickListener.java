/*
 * Callback given the delegate, the clicked child view and its adapter position.
 */
package app.recycler.click;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseItemDelegate baseItemDelegate, View view, int i);
}

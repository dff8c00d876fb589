/*
 * Callback given the delegate, the clicked registered view and its adapter position.
 */
package app.recycler.click;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(BaseItemDelegate baseItemDelegate, View view, int i);
}

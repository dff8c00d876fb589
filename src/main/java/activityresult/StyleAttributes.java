/*
 * Keeps a layout, two resource ids read from a styled attribute array, and a SparseArray that
 * starts empty.
 */
package activityresult;

import android.util.SparseArray;

import android.widget.LinearLayout;

public final class StyleAttributes {
    public final int endValue;
    public final Object inputLayout;
    public final Object sparseArray = new SparseArray();
    public final int startValue;

    public StyleAttributes(LinearLayout inputLayout, androidx.appcompat.widget.TintTypedArray attributes) {
        this.inputLayout = inputLayout;
        // getResourceId returns the default 0 when the attribute at that index holds no resource.
        this.startValue = attributes.getResourceId(28, 0);
        this.endValue = attributes.getResourceId(52, 0);
    }
}

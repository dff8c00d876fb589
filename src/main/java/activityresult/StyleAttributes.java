package activityresult;

import android.util.SparseArray;

import com.google.android.material.textfield.l_2;

/**
 * Holds the input layout and two attribute values read once at construction. The sparse array
 * starts empty.
 */
public final class StyleAttributes {
    public final int endValue;
    public final Object inputLayout;
    public final Object sparseArray = new SparseArray();
    public final int startValue;

    public StyleAttributes(l_2 inputLayout, androidx.appcompat.app.e_2 attributes) {
        this.inputLayout = inputLayout;
        this.startValue = attributes.x(28, 0);
        this.endValue = attributes.x(52, 0);
    }
}

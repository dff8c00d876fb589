// Stands in for com.yalantis.ucrop.view.widget.AspectRatioTextView (uCrop as forked by PictureSelector,
// io.github.lucksiege:ucrop, not served by any registry here). A small stand-in written from the app's calls: an
// aspect-ratio tile ("x:y") whose ratio a tap on the selected tile flips.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class AspectRatioTextView extends AppCompatTextView {
    private float aspectRatioX;
    private float aspectRatioY;

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatioX, float aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        setText(String.format(Locale.US, "%d:%d", (int) aspectRatioX, (int) aspectRatioY));
    }

    /** The tile's ratio (x / y, 0 for none); toggleRatio swaps x and y first. */
    public float getAspectRatio(boolean toggleRatio) {
        if (toggleRatio && aspectRatioX != 0 && aspectRatioY != 0) {
            setAspectRatio(aspectRatioY, aspectRatioX);
        }
        return aspectRatioX == 0 || aspectRatioY == 0 ? 0f : aspectRatioX / aspectRatioY;
    }
}

// Stands in for com.angcyo.tablayout.DslTabLayout (DslTabLayout library, not served by any registry here).
// A small stand-in written from the app's calls: a horizontal tab strip over its child views. A click on a child
// or setCurrentItem selects that tab (the selected child is marked selected and underlined) and hands the change
// to the configured DslTabLayoutConfig.onSelectIndexChange. With no tab chosen yet, the first layout selects tab 0.
package com.angcyo.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public class DslTabLayout extends LinearLayout {
    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig(this);
    private final DslSelector dslSelector = new DslSelector(this);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public DslSelector getDslSelector() {
        return dslSelector;
    }

    /** Applies the caller's settings (its select callback) to this tab layout's config. */
    public void configTabLayoutConfig(Function1<? super DslTabLayoutConfig, Unit> config) {
        config.invoke(tabLayoutConfig);
        dslSelector.updateStyle();
    }

    /** The selected tab's index, -1 before any tab is selected. */
    public int getCurrentItemIndex() {
        return dslSelector.selectIndex;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, true, false);
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int fromIndex = dslSelector.selectIndex;
        dslSelector.selectIndex = index;
        dslSelector.updateStyle();
        Function4<Integer, java.util.List<Integer>, Boolean, Boolean, Unit> callback =
                tabLayoutConfig.getOnSelectIndexChange();
        if (notify && callback != null) {
            callback.invoke(fromIndex, Collections.singletonList(index), fromIndex == index, fromUser);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
        dslSelector.updateStyle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (dslSelector.selectIndex < 0 && getChildCount() > 0) {
            post(() -> {
                if (dslSelector.selectIndex < 0) {
                    setCurrentItem(0, true, false);
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int index = dslSelector.selectIndex;
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        View tab = getChildAt(index);
        int color = 0xFF333333;
        if (tab instanceof TextView) {
            ColorStateList colors = ((TextView) tab).getTextColors();
            color = colors.getColorForState(new int[]{android.R.attr.state_selected}, colors.getDefaultColor());
        }
        indicatorPaint.setColor(color);
        int inset = tab.getWidth() / 4;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - indicatorHeight, tab.getRight() - inset, getHeight(),
                indicatorPaint);
    }
}

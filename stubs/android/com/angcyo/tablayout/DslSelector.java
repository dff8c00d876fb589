// Stands in for com.angcyo.tablayout.DslSelector (DslTabLayout library, not served by any registry here).
// A small stand-in written from the app's calls: the selection state of a DslTabLayout's child views.
package com.angcyo.tablayout;

import java.util.ArrayList;
import java.util.List;

public class DslSelector {
    private final DslTabLayout tabLayout;
    int selectIndex = -1;

    DslSelector(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public List<Integer> getSelectIndexList() {
        List<Integer> list = new ArrayList<>();
        if (selectIndex >= 0) {
            list.add(selectIndex);
        }
        return list;
    }

    /** Marks the selected child view selected and the others not, and redraws the indicator. */
    public void updateStyle() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == selectIndex);
        }
        tabLayout.invalidate();
    }
}

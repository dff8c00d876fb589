// Stands in for com.angcyo.tablayout.DslTabLayoutConfig (DslTabLayout library, not served by any registry here).
// A small stand-in written from the app's calls: the tab layout's settings that the app configures, i.e. the
// callback told of each selection (fromIndex, selectIndexList, reselect, fromUser).
package com.angcyo.tablayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {
    private final DslTabLayout tabLayout;
    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public DslTabLayout getTabLayout() {
        return tabLayout;
    }

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange) {
        this.onSelectIndexChange = onSelectIndexChange;
    }
}

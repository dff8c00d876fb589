/*
 * A single eagerly created instance. showTip shows a fixed explanation toast for 紧急开锁 and toasts
 * any other feature name as given.
 */
package tips;

import com.app.lib_base.ext.CustomViewExtKt;

/**
 * 功能说明提示：按功能名显示其说明（设置页的紧急开锁行）。
 */
public final class TipManager {
    private static final TipManager INSTANCE = new TipManager();

    private TipManager() {
    }

    public static TipManager getInstance() {
        return INSTANCE;
    }

    public void showTip(String feature) {
        if ("紧急开锁".equals(feature)) {
            CustomViewExtKt.showToast("紧急开锁：锁机期间打开紧急开关后，可在首页紧急解除封禁，次数用完后不可再用");
        } else {
            CustomViewExtKt.showToast(feature);
        }
    }
}

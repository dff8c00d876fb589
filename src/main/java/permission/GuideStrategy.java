/*
 * Declares one method that supplies the GuideItem list for a given Context.
 */
package permission;

import android.content.Context;

import java.util.List;

/**
 * 各厂商的权限引导清单。
 */
public interface GuideStrategy {
    List<GuideItem> getGuideItems(Context context);
}

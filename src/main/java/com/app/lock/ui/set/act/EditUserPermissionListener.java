/*
 * Receives the gallery picker's result for EditUserActivity and records the first picked image's
 * real path as the pending cut path; cancelling leaves that path untouched.
 */
package com.app.lock.ui.set.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class EditUserPermissionListener implements OnResultCallbackListener<LocalMedia> {
    public final EditUserActivity activity;

    public EditUserPermissionListener(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Null or empty results return early, and only element 0 is read because the picker is
        // limited to one image.
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia localMedia = result.get(0);
        String realPath = localMedia.getRealPath();
        // A null or empty real path is ignored, so an earlier choice stays in place.
        if (realPath != null && !realPath.isEmpty()) {
            activity.setCutPath(realPath);
        }
    }

    @Override
    public void onCancel() {
    }
}

// Stands in for com.xuexiang.xupdate.UpdateManager (XUpdate library, not served by any registry here).
// A small stand-in written from the app's calls: update(entity) shows a dialog with the new version's name and
// content; "更新" opens the download URL by intent (the library would download it itself). A forced update
// can't be dismissed.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class UpdateManager {
    private final Context context;
    private final boolean supportBackgroundUpdate;
    private final float promptWidthRatio;

    UpdateManager(Builder builder) {
        this.context = builder.context;
        this.supportBackgroundUpdate = builder.supportBackgroundUpdate;
        this.promptWidthRatio = builder.promptWidthRatio;
    }

    public boolean isSupportBackgroundUpdate() {
        return supportBackgroundUpdate;
    }

    /** Shows the update prompt for the entity, when it has an update and the screen is still open. */
    public void update(UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("更新", (dialog, which) -> openDownloadUrl(entity.getDownloadUrl()));
        if (!entity.isForce()) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null && promptWidthRatio > 0) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * promptWidthRatio);
            window.setAttributes(params);
        }
    }

    private void openDownloadUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app on the device opens the URL
        }
    }

    public static class Builder {
        final Context context;
        boolean supportBackgroundUpdate;
        float promptWidthRatio = -1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        /** The prompt's width as a share of the screen's width. */
        public Builder promptWidthRatio(float promptWidthRatio) {
            this.promptWidthRatio = promptWidthRatio;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}

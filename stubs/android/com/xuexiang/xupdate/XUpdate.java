// Stands in for com.xuexiang.xupdate.XUpdate (XUpdate library, not served by any registry here).
// A small stand-in written from the app's calls: the entry point that builds an update prompt.
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {
    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}

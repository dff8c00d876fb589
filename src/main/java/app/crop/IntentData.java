/*
 * Mutable holder that pairs an Intent with a Bundle of extras; both fields start as null.
 */
package app.crop;

import android.content.Intent;
import android.os.Bundle;

public final class IntentData {
    /* 当前持有的 Intent 对象 */
    public Intent intent;
    public Bundle   extras;
}

/*
 * Holds one empty Bundle, created per instance, for callers to fill with arguments.
 */
package app.crop;

import android.os.Bundle;

public final class ArgsBuilder {
    /* 内部持有的 Bundle 对象 */
    public final Bundle args;

    public ArgsBuilder() {
        this.args = new Bundle();
    }

}

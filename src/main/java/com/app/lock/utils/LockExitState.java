/*
 * Immutable value that pairs an exit time in milliseconds with a package name; equality and
 * hashing use both fields.
 */
package com.app.lock.utils;

import java.util.Objects;

/**
 * 锁退出状态：记录退出时间戳（毫秒）和退出时所在的应用包名。
 */

public final class LockExitState {
    public final long time;
    public final String packageName;

    public LockExitState(long time, String packageName) {
        this.time = time;
        this.packageName = packageName;
    }

    public String toString() {
        return "LockExitState(time=" + this.time + ", packageName=" + this.packageName + ')';
    }

    public int hashCode() {
        // Multiplies the time hash by 31 and adds the package hash, matching equals, which
        // compares the same two fields.
        return (Long.hashCode(this.time) * 31) + this.packageName.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LockExitState)) {
            return false;
        }
        LockExitState that = (LockExitState) other;
        if (this.time != that.time) {
            return false;
        }
        return Objects.equals(this.packageName, that.packageName);
    }
}

package app.common;

import java.util.Random;

/** A per-thread value made on first use; kind 2 makes a java.util.Random. */
public final class DeferredValue extends ThreadLocal<Object> {
    public final int kind;

    public DeferredValue(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 2 ? new Random() : null;
    }
}

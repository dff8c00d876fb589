package pool;

import java.util.ArrayDeque;

/**
 * A value kept for later, with the kind of holder it stands for: kind 1 is a result that is already known
 * (value is the result), kind 17 is a pool of spare objects (value is the queue that holds them).
 */
public final class ObjectPool {
    public final int kind;
    public final Object value;

    public ObjectPool(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public ObjectPool(int kind) {
        this(kind, new ArrayDeque<>());
    }
}

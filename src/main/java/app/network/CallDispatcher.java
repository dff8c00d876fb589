/*
 * Multi-role holder whose two untyped fields, first and second, are read differently depending on
 * the kind set at construction. Kind 0 is the lazily created singleton that holds an OkHttpClient
 * and TaskExecutors and posts request failures to the executor. Kind 4 tracks keyed locks in a map
 * and returns released locks to a pool. Kind 5 links a byte buffer pool to a stream error holder
 * for image decoding, kind 8 edits a view's margin layout params, and kind 2 prints as a name and
 * version pair. Each method casts the fields to the types of one kind, so calling it on another
 * kind fails with a ClassCastException.
 */
package app.network;

import stream.StreamErrorHolder;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import com.bumptech.glide.util.Preconditions;

import bitmap.ImageCallback;

import http.RequestHandler;
import executor.TaskExecutors;
import locks.KeyedLock;
import value.ValueHolder;
import buffer.ByteBufferPool;
import buffer.ImageLoaderTarget;
import pool.ObjectPool;

import okhttp3.Call;
import okhttp3.OkHttpClient;

final public class CallDispatcher implements ImageLoaderTarget {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object.
     */
    public static volatile CallDispatcher instance;
    public final int kind;

    /**
     * first and second hold per-kind data, and each constructor fills them.
     */
    public Object first;
    public Object second;

    public CallDispatcher(int kind) {
        this.kind = kind;

        // Only kind 4 fills its fields here: a map from key to KeyedLock, and a pool whose value
        // is a queue of spare locks that releaseLock refills.
        switch (kind) {
            case 4 -> {
                first = new HashMap<String, KeyedLock>();
                second = new ObjectPool(17);
            }
        }
    }

    /**
     * The parameters come in the order second then first; the kind 5 constructor relies on this
     * order.
     */
    public CallDispatcher(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public static CallDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallDispatcher.class) {
                if (instance == null) {
                    instance = new CallDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * getInstance uses this kind 0 setup, and both notifyFailure and CallResponseHandler depend on
     * second being TaskExecutors.
     */
    public CallDispatcher() {
        this(0);
        first = new OkHttpClient();
        second = TaskExecutors.INSTANCE;
    }

    // ========================================

    public void releaseLock(String safeKey) {
        KeyedLock keyedLock;
        // The count bookkeeping runs under this object's monitor, while the unlock itself runs
        // only after the monitor is released.
        synchronized (this) {
            Object entry = ((Map) first).get(safeKey);
            // A key with no registered lock fails here.
            Preconditions.checkNotNull(entry, "Argument must not be null");
            keyedLock = (KeyedLock) entry;
            // Example: a count of 2 drops to 1 and the lock stays mapped, while a count of 1 drops
            // to 0 and the lock is removed; a count already at 0 is rejected.
            int threads = keyedLock.interestedThreads;
            if (threads < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + keyedLock.interestedThreads);
            } else {
                keyedLock.interestedThreads = threads - 1;
                if (keyedLock.interestedThreads == 0) {
                    KeyedLock removedLock = ((Map<String, KeyedLock>) first).remove(safeKey);
                    if (!removedLock.equals(keyedLock)) {
                        throw new IllegalStateException(
                                "Removed the wrong lock, expected to remove: "
                                        + keyedLock
                                        + ", but actually removed: "
                                        + removedLock
                                        + ", safeKey: "
                                        + safeKey);
                    }
                    // Return the lock to the pool, keeping at most 10 spare locks
                    ObjectPool lockPool = (ObjectPool) second;
                    // The queue gets its own lock because the pool can be reached outside this
                    // object's monitor.
                    synchronized ((Queue) lockPool.value) {
                        if (((Queue) lockPool.value).size() < 10) {
                            ((Queue) lockPool.value).offer(removedLock);
                        }
                    }
                }
            }
        }
        // The holder unlocks last, after the lock has been removed from the map or left there with
        // a reduced count.
        keyedLock.lock.unlock();
    }


    public final void notifyFailure(Call call, Exception e, RequestHandler request, int requestId) {
        // With no request there is no one to notify, so the failure is dropped.
        if (request == null) {
            return;
        }

        ((TaskExecutors) second).executor().execute(new ErrorDelivery(request, call, e, requestId));
    }


    // ========================================


    @Override
    public final void onDecodeComplete(Bitmap bitmap, ImageCallback imageCallback) {
        // This is kind 5: second is the stream error holder. When an IOException was recorded, the
        // decoded bitmap is handed to the callback before the error is rethrown unchecked. With no
        // error the method does nothing.
        IOException error = ((StreamErrorHolder) second).exception;
        if (error != null) {
            if (bitmap != null) {
                imageCallback.put(bitmap);
            }
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void onObtainBounds() {
        final ByteBufferPool pool = (ByteBufferPool) first;
        synchronized (pool) {
            // This resets the pool's limit to the full buffer length while holding the pool's
            // monitor.
            pool.limit = pool.buf.length;
        }
    }


    /**
     * Each setter changes the cached params and sets them on the view again so the change takes
     * effect.
     */
    public final void setTopMargin(int v) {
        ((ViewGroup.MarginLayoutParams) first).topMargin = v;
        ((View) second).setLayoutParams((ViewGroup.MarginLayoutParams) first);
    }

    public final void setLeftMargin(int v) {
        ((ViewGroup.MarginLayoutParams) first).leftMargin = v;
        ((View) second).setLayoutParams((ViewGroup.MarginLayoutParams) first);
    }

    /**
     * Math.round turns 10.5f into 11 and 10.4f into 10.
     */
    public final void setWidth(float v) {
        ((ViewGroup.MarginLayoutParams) first).width = Math.round(v);
        ((View) second).setLayoutParams((ViewGroup.MarginLayoutParams) first);
    }

    public final void setHeight(float v) {
        ((ViewGroup.MarginLayoutParams) first).height = Math.round(v);
        ((View) second).setLayoutParams((ViewGroup.MarginLayoutParams) first);
    }

    @Override
    public final String toString() {
        // Only kind 2 formats first as the name and second as the version; every other kind uses
        // Object.toString.
        switch (kind) {
            case 2 -> {
                return "RomInfo{" + "name=" + (String) first + ", version=" + (String) second + "}";
            }
        }
        return super.toString();
    }

    public CallDispatcher(FrameLayout layout) {
        this(8);
        // The layout's current params must be MarginLayoutParams, or this cast throws. When they
        // come from a LinearLayout parent, their gravity is set to START.
        first = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        second = layout;
        if (first instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) first).gravity = Gravity.START;
        }
    }


    public CallDispatcher(ValueHolder r, ValueHolder t) {
        this(6);
        // Calling getClass throws a NullPointerException for a null argument, so both holders must
        // be non-null.
        r.getClass();
        t.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        first = r;
        second = t;
    }


    public CallDispatcher(ByteBufferPool pool, StreamErrorHolder streamProvider) {
        this(5, streamProvider, pool);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at the call site, so a checked
        // IOException escapes without being declared; callers write throw sneakyThrow(e) because
        // the method never returns normally.
        throw (T) thrown;
    }
}

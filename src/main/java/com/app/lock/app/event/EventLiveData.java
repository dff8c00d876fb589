/*
 * Gives event-style delivery by counting values: observeEvent skips any value whose count is not
 * above the count at subscription.
 */
package com.app.lock.app.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 应用级事件 LiveData：observe 与普通 LiveData 相同；
 * observeEvent 在 eventMode 下只接收订阅之后发出的值（不回放订阅前的旧值）。
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    public boolean eventMode;

    private int version;

    @Override
    public void setValue(T value) {
        // The count goes up before dispatch, so the observeEvent wrapper already sees the new
        // count.
        version++;
        super.setValue(value);
    }

    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // -1 lets every value through.
        final int startVersion = eventMode ? version : -1;
        observe(owner, value -> {
            if (version > startVersion) {
                observer.onChanged(value);
            }
        });
    }
}

/*
 * Exposes MainViewModel's app-list handlers as one RxJava Consumer, Function and Predicate, so a
 * single object can be handed to subscribe, map or filter. Each interface method passes its
 * element and the stored callback to a static MainViewModel method. Only accept() looks at kind;
 * apply() and test() ignore it.
 */
package com.app.lock.ui.main.vm;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class MainViewModelAdapter implements Consumer, Function, Predicate {

    // Selects which MainViewModel handler accept() forwards to
    public final int kind;
    /**
     * Passed unchanged to whichever MainViewModel handler runs, so the handler decides how and
     * when it is invoked.
     */
    public final Function1 callback;

    public MainViewModelAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Only kind 2 reaches the update handler; every other value, including 0, falls to the
            // done handler.
            case 2:
                MainViewModel.acceptAppListUpdate(obj, this.callback);
                break;
            default:
                MainViewModel.acceptAppListDone(obj, this.callback);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        return MainViewModel.mapAppListItem(obj, this.callback);
    }

    @Override
    public boolean test(Object obj) {
        return MainViewModel.testAppListItem(obj, this.callback);
    }
}

package com.app.lock.ui.main.vm;

import B3.l_2;
import functional.ItemConsumer;
import functional.ItemMapper;
import functional.ItemPredicate;

public final class MainViewModelAdapter implements ItemConsumer, ItemMapper, ItemPredicate {

    // Selects which MainViewModel handler accept() forwards to
    public final int kind;
    public final l_2 callback;

    public MainViewModelAdapter(int kind, l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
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

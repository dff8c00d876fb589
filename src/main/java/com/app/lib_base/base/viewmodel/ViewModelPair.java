package com.app.lib_base.base.viewmodel;

/**
 * Holds two values, each read from its own field through getValue(). A ClassCastException follows
 * if either holds something other than a MutableLiveData.
 */
public final class ViewModelPair {

    public final kotlin.Lazy firstLazy = kotlin.LazyKt.lazy(ViewModelScope.FIRST_INITIALIZER);

    public final kotlin.Lazy secondLazy = kotlin.LazyKt.lazy(ViewModelScope.SECOND_INITIALIZER);

    public final androidx.lifecycle.MutableLiveData<Boolean> getSecond() {
        return (androidx.lifecycle.MutableLiveData<Boolean>) secondLazy.getValue();
    }

    public final androidx.lifecycle.MutableLiveData<String> getFirst() {
        return (androidx.lifecycle.MutableLiveData<String>) firstLazy.getValue();
    }

    public ViewModelPair() {
    }
}

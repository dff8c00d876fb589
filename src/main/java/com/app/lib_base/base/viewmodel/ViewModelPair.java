package com.app.lib_base.base.viewmodel;

/**
 * Holds two values, each read from its own field through getValue(). A ClassCastException follows
 * if either holds something other than a MutableLiveData.
 */
public final class ViewModelPair {

    public final kotlin.Lazy showDialogLazy = kotlin.LazyKt.lazy(ViewModelScope.SHOW_DIALOG_INITIALIZER);

    public final kotlin.Lazy dismissDialogLazy = kotlin.LazyKt.lazy(ViewModelScope.DISMISS_DIALOG_INITIALIZER);

    public final androidx.lifecycle.MutableLiveData<Boolean> getDismissDialog() {
        return (androidx.lifecycle.MutableLiveData<Boolean>) dismissDialogLazy.getValue();
    }

    public final androidx.lifecycle.MutableLiveData<String> getShowDialog() {
        return (androidx.lifecycle.MutableLiveData<String>) showDialogLazy.getValue();
    }

    public ViewModelPair() {
    }
}

package com.app.lib_base.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Factories of the two loading events of ViewModelPair: the show event carries the message, the dismiss
 * event a flag.
 */
public final class ViewModelScope {
    public static final Function0<MutableLiveData<String>> SHOW_DIALOG_INITIALIZER = MutableLiveData::new;

    public static final Function0<MutableLiveData<Boolean>> DISMISS_DIALOG_INITIALIZER = MutableLiveData::new;

    private ViewModelScope() {
    }
}

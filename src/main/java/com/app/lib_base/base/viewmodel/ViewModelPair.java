package com.app.lib_base.base.viewmodel;

/**
 * Holds two values, each read from its own field through getValue(). A ClassCastException follows
 * if either holds something other than H0.a_2.
 */
public final class ViewModelPair {

    public final s3.i_2 firstLazy = new s3.i_2(ViewModelScope.FIRST_INITIALIZER);

    public final s3.i_2 secondLazy = new s3.i_2(ViewModelScope.SECOND_INITIALIZER);

    public final H0.a_2 getSecond() {
        return (H0.a_2) secondLazy.getValue();
    }

    public final H0.a_2 getFirst() {
        return (H0.a_2) firstLazy.getValue();
    }

    public ViewModelPair() {
    }
}

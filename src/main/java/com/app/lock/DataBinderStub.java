/*
 * An empty abstract class with no fields or methods, never directly instantiable.
 */
package com.app.lock;

public abstract class DataBinderStub {}

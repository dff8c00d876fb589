/*
 * Holds a service instance created lazily by its provider on first access.
 */
package app.network;

import app.cookie.DependencyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolders {
    public static final Lazy lazyValue = LazyKt.lazy(DependencyProvider.service);
}

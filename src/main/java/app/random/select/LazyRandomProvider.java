/*
 * Returns the Random held by a DeferredValue built with argument 2, failing if it yields null,
 * then casting it.
 */
package app.random.select;

import app.common.DeferredValue;
import app.lock.support.PlatformHelper;

import java.util.Random;

public final class LazyRandomProvider extends RandomProvider {
    public final DeferredValue randomSource = new DeferredValue(2);

    @Override
    public final Random getRandom() {
        Object random = randomSource.get();
        PlatformHelper.checkNotNullExpression(random, "get(...)");
        return (Random) random;
    }
}

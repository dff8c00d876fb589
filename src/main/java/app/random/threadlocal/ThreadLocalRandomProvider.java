/*
 * Hands out the calling thread's ThreadLocalRandom, so each thread gets its own generator that
 * should stay on that thread.
 */
package app.random.threadlocal;

import app.lock.support.PlatformHelper;
import app.random.select.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom tlrCurrent    = ThreadLocalRandom.current();
        PlatformHelper.checkNotNullExpression(tlrCurrent, "current(...)");
        return tlrCurrent;
    }
}

package app.random.select;

import app.platform.SdkLevel;
import app.random.threadlocal.ThreadLocalRandomProvider;

public abstract class RandomProviders {
    public static final RandomProvider defaultProvider;
    public static final SerializableRandomProvider serializableProvider = new SerializableRandomProvider();

    static {
        // Known SDK levels below 34 use the lazily created Random; others use ThreadLocalRandom
        Integer sdkVersion = SdkLevel.sdkVersion;
        // Chosen once during class initialisation, so the provider stays fixed for the life of the
        // process.
        defaultProvider = sdkVersion != null && sdkVersion.intValue() < 34 ? new LazyRandomProvider() : new ThreadLocalRandomProvider();
    }
}

package app.network;

public abstract class LazyHolders {
    public static final s3.d_2 lazyValue = x2.a_2.C(ApiEndpoint.d);
}

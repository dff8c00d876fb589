package app.random.select;

import java.io.Serializable;

public final class SerializableRandomProvider extends RandomProviders implements Serializable {
    /**
     * Serialization writes Random.Default in place of this object.
     */
    private Object writeReplace() {
        return kotlin.random.Random.Default;
    }
}

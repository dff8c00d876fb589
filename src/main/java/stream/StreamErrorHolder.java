/*
 * A mutable slot for one IOException, null until assigned.
 */
package stream;

import java.io.IOException;

public final class StreamErrorHolder {
    public IOException exception;
}

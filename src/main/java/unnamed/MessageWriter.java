/*
 * Serializes a message to a stream; anything other than a MessageLite fails the cast with
 * ClassCastException.
 */
package unnamed;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;

public final class MessageWriter {

    /** Writes the MessageLite to the stream. */
    public static void write(Object message, OutputStream stream) throws IOException {
        ((MessageLite) message).writeTo(stream);
    }
}

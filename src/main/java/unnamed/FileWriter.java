/*
 * Writes and reads one message file at a URI's path; writeTo needs a MessageLite and readFrom uses
 * defaultInstance's parser, so both sides must agree on the message type.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.MessageLite;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a message to the file at a URI and reads it back as a message of defaultInstance's type.
 */
public final class FileWriter {
    public final ListenableFuture uriFuture;
    private final MessageLite defaultInstance;

    public FileWriter(ListenableFuture uriFuture, MessageLite defaultInstance) {
        this.uriFuture = uriFuture;
        this.defaultInstance = defaultInstance;
    }

    public void writeTo(Uri uri, Object message) throws IOException {
        // Creates or truncates the file; the stream is closed even if writing fails.
        try (OutputStream stream = new FileOutputStream(uri.getPath())) {
            MessageWriter.write(message, stream);
        }
    }

    public Object readFrom(Uri uri) throws IOException {
        try (InputStream stream = new FileInputStream(uri.getPath())) {
            // Consumes the whole stream as one message; bytes that do not parse fail with an
            // IOException.
            return defaultInstance.getParserForType().parseFrom(stream);
        }
    }
}

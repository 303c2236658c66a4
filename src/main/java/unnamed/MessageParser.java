package unnamed;

import java.io.IOException;

/**
 * Parses bytes into a message of defaultInstance's type; the caller hands it in.
 */
public interface MessageParser {
    Object parseFrom(byte[] bytes, Object defaultInstance) throws IOException;
}

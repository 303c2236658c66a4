package unnamed;

import com.google.protobuf.ByteString;

/**
 * A message of any type: its type URL and its serialized bytes.
 */
public final class AnyMessage {
    public final String typeUrl;
    public final ByteString value;

    public AnyMessage(String typeUrl, ByteString value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}

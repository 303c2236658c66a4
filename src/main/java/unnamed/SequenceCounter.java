/*
 * Holds one process-wide atomic counter, shared through a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

final class SequenceCounter {
    public static final AtomicLong counter = new AtomicLong();
}

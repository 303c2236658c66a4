package unnamed;

/**
 * A signed-in user, known by id.
 */
public class Identity {
    public final String id;

    public Identity(String id) {
        this.id = id;
    }
}

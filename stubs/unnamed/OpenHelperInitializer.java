// Stand-in for a renamed library internal (OpenHelperInitializer); only the members the code calls.
package unnamed;

public class OpenHelperInitializer {
    public LazyDatabaseHolder owner;
    public byte kind;

    public OpenHelperInitializer(LazyDatabaseHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

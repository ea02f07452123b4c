// Stand-in for a renamed Play services / Firebase internal (MapWrapper); only the members the code calls.
package unnamed;

public class MapWrapper {
    public Object invoke(Object a0) {
        return null;
    }
    public DbHandle path;
    public byte kind;
    public Descriptor owner;

    public MapWrapper(DbHandle path, byte kind) {
        this.path = path;
        this.kind = kind;
    }

    public MapWrapper(Descriptor owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

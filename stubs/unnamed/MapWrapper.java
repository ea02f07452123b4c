// Stand-in for a renamed Play services / Firebase internal (MapWrapper); only the members the code calls.
package unnamed;

public class MapWrapper extends HandlerFunction implements ValueMapper {
    // Kind 12, a descriptor's evaluable form: a document evaluates to the descriptor's value (a constant needs no
    // serializer context). Other kinds have no evaluation of their own.
    public Object invoke(Object a0) {
        if (kind == 12) {
            return new ListOpsHolder(owner.createTransport(null));
        }
        return null;
    }
    // Kind 19: DataStore's producer of the multi-process coordinator of a store's file.
    @Override
    public Object apply(Object file) {
        return new ProcessCoordinator(file, true);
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

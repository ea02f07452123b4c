// Stand-in for Play services' renamed client builders, merged by kind (11: the app set API's); no Play services here,
// so nothing builds a client through it.
package unnamed;

public class AppSetServiceImpl {
    public final byte kind;

    public AppSetServiceImpl(byte kind) {
        this.kind = kind;
    }
}

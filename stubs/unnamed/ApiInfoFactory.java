// Stand-in for Play services' renamed API client builders, merged by kind (10: the phenotype API's); no Play services
// here, so nothing builds a client through it.
package unnamed;

public class ApiInfoFactory {
    public final byte kind;

    public ApiInfoFactory(byte kind) {
        this.kind = kind;
    }
}

// Stand-in for a renamed Play services / Firebase internal (ReloadStep); only the members the code calls.
package unnamed;

public class ReloadStep {
    public KeyBuilder2 fetcherObj;
    public byte kind;

    public ReloadStep(KeyBuilder2 fetcherObj, byte kind) {
        this.fetcherObj = fetcherObj;
        this.kind = kind;
    }
}

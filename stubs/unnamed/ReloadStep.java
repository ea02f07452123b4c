// Stand-in for a renamed Play services / Firebase internal (ReloadStep); only the members the code calls.
package unnamed;

// After the service answered a flag fetch, the fetcher loads the configuration again.
public class ReloadStep {
    public KeyBuilder2 fetcherObj;
    public byte kind;

    public ReloadStep(KeyBuilder2 fetcherObj, byte kind) {
        this.fetcherObj = fetcherObj;
        this.kind = kind;
    }

    public Object apply(Object fetched) {
        return fetcherObj.load();
    }
}

// Stand-in for a renamed Play services / Firebase internal (RemoteCall); only the members the code calls.
package unnamed;

public class RemoteCall {
    public Object request(int a0) {
        return null;
    }
    public void start(StreamStartListener a0, HeaderMetadata a1) {
    }
}

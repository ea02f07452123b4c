// Stand-in for Play services' TaskApiCall builder: the features a call needs, its adapter, auto-resolve flag and
// method key; derive gives the call it describes.
package unnamed;

public class ApiCallBuilder {
    public ApiFeature[] items;
    public Object parent;
    public boolean flag = true;
    public int delimiter;

    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    public ApiCallBuilder derive() {
        if (parent == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}

// Stand-in for the camera library's stream sharing config: a use case config over a fixed options bundle.
package unnamed;

public class k27 implements hr7 {
    public final ea5 config;

    public k27(ea5 config) {
        this.config = config;
    }
}

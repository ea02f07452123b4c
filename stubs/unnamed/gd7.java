// Stand-in for CameraX's TextureView preview implementation: i whether its surface is ready, k the pending
// surface future.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class gd7 extends PreviewImplementation {
    public boolean i;
    public AtomicReference<Object> k;

    public gd7(PreviewView parent, PreviewConfig settings) {
        super(parent, settings);
    }
}

// Stand-in for CameraX's TextureView preview implementation: i whether its surface is ready, k the pending
// surface future.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class TextureViewImplementation extends PreviewImplementation {
    public boolean i;
    public AtomicReference<Object> k;

    public TextureViewImplementation(PreviewView parent, PreviewConfig settings) {
        super(parent, settings);
    }
}

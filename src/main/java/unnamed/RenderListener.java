/*
 * Callbacks for a render's start, its result and its error.
 */
package unnamed;

public interface RenderListener {
    public void onStart();

    public void onResult(int cameraId, RenderSurface surface, Resource2 resource);

    public void onError(RenderSurface surface);
}

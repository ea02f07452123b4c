// Stand-in for the renamed task that hands a surface request back to TutorialHelper.e on the main thread.
package unnamed;

public class SurfaceRequestTask implements Runnable {
    public final TutorialHelper helper;
    public final SurfaceRequest request;
    public final byte kind;

    public SurfaceRequestTask(TutorialHelper helper, SurfaceRequest request, byte kind) {
        this.helper = helper;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.e(request);
    }
}

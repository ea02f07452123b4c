// Stand-in for the renamed task that hands a surface request back to TutorialHelper.e on the main thread.
package unnamed;

public class va4 implements Runnable {
    public final TutorialHelper helper;
    public final t77 request;
    public final byte kind;

    public va4(TutorialHelper helper, t77 request, byte kind) {
        this.helper = helper;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.e(request);
    }
}

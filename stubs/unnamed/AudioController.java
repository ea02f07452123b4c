// Stand-in for the renamed audio controller that TutorialHelper's kind-less callback a() reads: e holds its context.
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AudioController {
    public WeakReference<Context> e;
}

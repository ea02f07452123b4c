// Stand-in for the renamed audio controller that TutorialHelper's kind-less callback a() reads: e holds its context.
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class s86 {
    public WeakReference<Context> e;
}

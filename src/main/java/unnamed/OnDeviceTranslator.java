package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OnDeviceTranslator {
    public Object closeGuard;

    public WeakReference jniRef;

    public Object eventLogger;

    public Object initTask;
}

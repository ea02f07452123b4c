package unnamed;

public class OnDeviceTranslator {
    public Object closeGuard;

    public Object jniRef;

    public Object eventLogger;

    public Object initTask;
}

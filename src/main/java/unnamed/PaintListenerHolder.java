package unnamed;

/** The listener of a CustomSvgView, made on first use; settings is told whether a traced stroke was right. */
public final class PaintListenerHolder {
    public Object settings;
}

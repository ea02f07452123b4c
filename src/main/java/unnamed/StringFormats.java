package unnamed;

/** Another name of DoubleUtil's string helpers (lenientFormat). */
public abstract class StringFormats extends DoubleUtil {
}

package unnamed;

/** Another name of StringRegistry (its init and tag registry). */
public abstract class TraceRequest extends StringRegistry {
}

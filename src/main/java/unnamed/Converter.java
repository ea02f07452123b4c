/*
 * Abstract base whose subclasses turn a session input into another Convertible value.
 */
package unnamed;

public abstract class Converter implements Convertible {
    public abstract Convertible convert(SessionInput financialConnectionsSession);
}

/*
 * Abstract EventSink base that declares no members of its own.
 */
package unnamed;

public abstract class AbstractListener implements EventSink {}

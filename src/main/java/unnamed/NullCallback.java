/*
 * Empty implementation of Keyed declaring no members of its own.
 */
package unnamed;

public final class NullCallback
        implements Keyed
{}

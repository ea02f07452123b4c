/*
 * Abstract base combining Map.Entry and Comparable, declaring no members itself.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractEntryPair implements Map.Entry, Comparable {}

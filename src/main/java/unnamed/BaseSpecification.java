/*
 * Abstract base that adds nothing of its own to ByteString3.
 */
package unnamed;

public abstract class BaseSpecification extends ByteString3 {}

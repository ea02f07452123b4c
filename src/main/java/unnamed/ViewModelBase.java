/*
 * Abstract subclass of ModelDescriptor that adds no members of its own.
 */
package unnamed;

public abstract class ViewModelBase extends ModelDescriptor {}

// Stand-in for the renamed sequence-builder lambda of the Kotlin runtime: create gives the first step of the builder.
package unnamed;

public interface RestartableLambda {
    Object create(SequenceIterator scope, SequenceIterator completion);
}

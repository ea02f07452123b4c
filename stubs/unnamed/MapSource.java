// Stand-in for a renamed library map source: the entries that an enumeration walks.
package unnamed;

public class MapSource {
    public final java.util.Collection entries = new java.util.ArrayList();

    // As Kotlin's mapped sequence (TransformingSequence): the sequence it walks and the function applied to each item.
    public kotlin.sequences.Sequence sequence;
    public kotlin.jvm.functions.Function1 transformer;

    public MapSource() {
    }

    public MapSource(kotlin.sequences.Sequence sequence, kotlin.jvm.functions.Function1 transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }
}

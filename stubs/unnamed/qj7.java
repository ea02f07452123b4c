// Stand-in for ML Kit's translator interface under its shrunk name (qj7): a translator is closed when its owner's
// lifecycle ends.
package unnamed;

public interface qj7 {
    void close();
}

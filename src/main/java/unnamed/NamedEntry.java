/*
 * Pairs a name with the KeyParser that handles it, both fixed at construction.
 */
package unnamed;

public final class NamedEntry {
    public final KeyParser handler;
    public final String name;

    public NamedEntry(String string, KeyParser keyParser) {
        this.handler = keyParser;
        this.name = string;
    }

}

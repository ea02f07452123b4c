// Stand-in for the reader of StateHolder3 kind 13 (a renamed library class; only its type is named, nothing of it is called).
package unnamed;

public class EntryReader {
}

// Stand-in for the Realtime Database's KeyIndex (renamed): the same as KeyOrder, whose one INSTANCE it shares.
package unnamed;

public final class KeyOrdering extends KeyOrder {
}

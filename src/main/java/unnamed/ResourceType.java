/*
 * Enumerates four resource kinds plus an UNKNOWN constant, in ordinal order.
 */
package unnamed;

public enum ResourceType {
    COLLECTION,
    COLLECTION_GROUP,
    DATABASE,
    DOCUMENTS,

    UNKNOWN
}

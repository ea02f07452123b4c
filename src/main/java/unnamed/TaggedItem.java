/*
 * Groups a schema helper, cache key, handler and Long tag, all fixed at construction. toString
 * prints the key and then the tag, for example "k (Tag: 5)", or "k (Tag: null)" when the tag is
 * null.
 */
package unnamed;

public final class TaggedItem {
    public final SqliteSchemaHelper schemaHelper;
    public final CacheKey key;
    public final TypedHandler handler;
    public final Long tag;

    public TaggedItem(SqliteSchemaHelper sqliteSchemaHelper, CacheKey cacheKey, Long l, TypedHandler typedHandler) {
        this.schemaHelper = sqliteSchemaHelper;
        this.key = cacheKey;
        this.handler = typedHandler;
        this.tag = l;
    }

    public final String toString() {
        return this.key.toString() + " (Tag: " + this.tag + ")";
    }
}

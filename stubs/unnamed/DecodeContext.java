// Stand-in for the JSON library's Json instance as its decoders use it: the validation context
// and its schema cache.
package unnamed;

public class DecodeContext implements ValidationContext {
    public final JsonSchemaCache schemaCache = new JsonSchemaCache();
}

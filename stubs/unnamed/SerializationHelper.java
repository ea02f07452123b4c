// Another shrunk name of PluginExceptions (the serialization library's missing-field error).
package unnamed;

public class SerializationHelper extends PluginExceptions {
}

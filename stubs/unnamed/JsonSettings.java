// Stand-in for Gson's settings that a JSON writer is made with.
package unnamed;

public class JsonSettings {
    public Object layout;
    public boolean htmlSafe = true;
    public boolean lenient;
    public boolean serializeNulls;
}

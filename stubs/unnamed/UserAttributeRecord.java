// Stand-in for the measurement store's user attribute row (renamed): its name, origin tag, set time and value.
package unnamed;

public class UserAttributeRecord {
    public String name;
    public String tag;
    public long timestamp;
    public Object value;
}

/*
 * Property reference for "seconds" with getter descriptor "getSeconds()J", which returns a long;
 * SECONDS is the shared instance.
 */
package unnamed;

public final class SecondsProperty extends PropertyReference
{
    public static final SecondsProperty SECONDS = new SecondsProperty("seconds", "getSeconds()J");

    public SecondsProperty(final String s, final String s2) {
        super(s, s2);
    }
}

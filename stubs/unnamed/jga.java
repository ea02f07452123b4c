// Stand-in for the measurement flags' context hook (renamed jga): set once the measurement service has started in
// this process; until then every flag gives its default value. Nothing starts that service here.
package unnamed;

public final class jga {
    public static volatile Object a;
}

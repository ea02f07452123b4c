// Stand-in for SessionFactoryBase (renamed library class).
package unnamed;

public class SessionFactoryBase {
}

// Stand-in for CrashTaskHolder (renamed library class).
package unnamed;

public class CrashTaskHolder {
}

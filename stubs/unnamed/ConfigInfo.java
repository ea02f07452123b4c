// Stand-in for a renamed library holder: the configuration that a session snapshot (SessionSnapshot) carries;
// nothing reads it.
package unnamed;

public class ConfigInfo {
}

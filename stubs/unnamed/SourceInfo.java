// Stand-in for a renamed library holder: where a session snapshot (SessionSnapshot) comes from; nothing reads it.
package unnamed;

public class SourceInfo {
}

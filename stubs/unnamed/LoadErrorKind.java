// Stand-in for the ML Kit model-load error kinds (renamed enum); only the one the code reports.
package unnamed;

public enum LoadErrorKind {
    UNKNOWN_ERROR
}

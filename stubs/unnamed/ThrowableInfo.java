// Stand-in for the crash report's exception entry base (type, reason, frames, cause); ExceptionData
// is the one kind.
package unnamed;

public abstract class ThrowableInfo {
}

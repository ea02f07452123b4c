/*
 * Adds external, infix, inline, operator and suspend flag queries to callable info.
 */
package unnamed;

public interface FunctionFlags extends CallableInfo, Cancellable2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}

// Stand-in for the renamed library's process-wide handler slot (set once, read by every caller).
package unnamed;

public final class HandlerRegistry {
    public static volatile Object handler;
}

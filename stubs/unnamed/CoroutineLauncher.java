// Stand-in for the coroutine library's launch(scope, context, start, block) with defaults (renamed CoroutineLauncher):
// there is no dispatcher behind these stand-ins, so the block runs at once on the caller's thread.
package unnamed;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static void launch(Object scope, Object context, Object start, Runnable block, int defaults) {
        block.run();
    }
}

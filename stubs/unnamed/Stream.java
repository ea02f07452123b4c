// Stand-in for RxJava's Flowable/Observable buffer-size setting (renamed): the prefetch of merged sources.
package unnamed;

public final class Stream {
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    private Stream() {
    }
}

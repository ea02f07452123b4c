// Stand-in for protobuf-lite's RawMessageInfo (renamed): what a message's dynamicMethod gives as its schema: the
// default instance, the encoded field info (blanked by the shrinker here) and the field objects it names.
package unnamed;

public class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

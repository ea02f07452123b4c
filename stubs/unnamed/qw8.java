// Stand-in for protobuf-lite's RawMessageInfo of the second shrunk copy: the default instance, the encoded field info
// and the field objects it names.
package unnamed;

public class qw8 extends RawMessageInfo {
    public qw8(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

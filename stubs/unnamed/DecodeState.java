// Stand-in for protobuf's ArrayDecoders.Registers (renamed): the values a decode step hands back.
package unnamed;

public class DecodeState {
    public int int1;
    public long long1;
    public Object object1;
}

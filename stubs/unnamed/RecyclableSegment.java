// Stand-in for the renamed pooled entry that the rope builder's pool takes back: its data and its target, cleared
// before it is pooled.
package unnamed;

public class RecyclableSegment {
    public Object data;
    public Object target;
}

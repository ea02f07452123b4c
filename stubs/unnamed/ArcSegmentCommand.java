// Stand-in for Material's shadow operation of an arc: the arc of a shape path whose shadow it draws.
package unnamed;

public class ArcSegmentCommand {
    public final ArcPathSegment arc;

    public ArcSegmentCommand(ArcPathSegment arc) {
        this.arc = arc;
    }
}

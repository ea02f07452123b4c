package unnamed;

/** A letter stroke as the stroke file loader names it. */
public class StrokePath extends PathSpec {
}

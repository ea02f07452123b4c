package geometry;

import java.util.HashSet;
import java.util.Set;

/** The sampled outline of an obstacle in the rest game: a set of points, built once and then only queried. */
public final class PointSet {
    private final Set<Point> points;

    private PointSet(Set<Point> points) {
        this.points = points;
    }

    public boolean contains(Point point) {
        return points.contains(point);
    }

    public static final class Builder {
        private final Set<Point> points = new HashSet<>();

        public Builder add(Point point) {
            points.add(point);
            return this;
        }

        public PointSet build() {
            return new PointSet(new HashSet<>(points));
        }
    }
}

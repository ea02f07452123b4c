/*
 * Holds one path command as a letter and its numeric arguments, and draws elliptical arcs into an
 * android Path as cubic Bézier curves. arcToBezier maps both end points into a frame where the
 * ellipse is a unit circle, picks one of the two possible centres from the two flags, measures the
 * sweep between the end points, and then appends one cubic per segment of at most 45 degrees.
 * Radii too small to span the end points are scaled up through a recursive call. The copy
 * constructor gives a node its own values array.
 */
package unnamed;

import android.graphics.Path;

public final class PathDataNode {

    /**
     * Not final, so a node's command letter can be changed after it is built; values stays bound
     * to one array.
     */
    public char type;
    public final float[] values;

    public PathDataNode(char type, float[] values) {
        this.type = type;
        this.values = values;
    }

    /**
     * The copied array has the source's full length, so later edits to either node's values do not
     * affect the other.
     */
    public PathDataNode(PathDataNode source) {
        this.type = source.type;
        this.values = ArrayUtils.copyOf(source.values, source.values.length);
    }

    /**
     * Convert an arc to a sequence of cubic beziers.
     */
    public static void arcToBezier(Path path,
                                    float x0, float y0,
                                    float x1, float y1,
                                    float a, float b, float theta,
                                    boolean isMoreThanHalf,
                                    boolean isPositiveArc) {
        double thetaRad = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);

        // Rotate the end points into the ellipse's frame and scale by the radii
        double x0p = (sinTheta * y0 + cosTheta * x0) / a;
        double y0p = (-sinTheta * x0 + cosTheta * y0) / b;
        double x1p = (sinTheta * y1 + cosTheta * x1) / a;
        double y1p = (-sinTheta * x1 + cosTheta * y1) / b;

        // In the scaled frame the ellipse is a unit circle, so a chord longer than 2 cannot lie on
        // it.
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2;
        double ym = (y0p + y1p) / 2;
        double distSq = dx * dx + dy * dy;

        if (distSq == 0) {
            return; // Points are coincident
        }

        // For a unit circle the centre lies sqrt(1 - distSq/4) from the chord midpoint; multiplied
        // by the chord components this gives offsetX and offsetY. Example: distSq 4 gives invDet
        // 0, so the centre is the midpoint and the arc is a half circle.
        double invDet = (1.0 / distSq) - 0.25;
        if (invDet < 0) {
            // Radii too small for the end points: scale them up and retry
            double k = Math.sqrt(distSq) / 1.99999;
            // Example: distSq 16 gives invDet -0.1875 and k = 4/1.99999, about 2.00001, so both
            // radii roughly double and the scaled chord falls just under 2 on the retry.
            arcToBezier(path, x0, y0, x1, y1, a * (float) k, b * (float) k, theta, isMoreThanHalf, isPositiveArc);
            return;
        }

        double sqrtData = Math.sqrt(invDet);
        double offsetX = dx * sqrtData;
        double offsetY = dy * sqrtData;

        double cx_prime, cy_prime;
        // The two candidate centres sit on opposite sides of the chord; flags that agree pick one
        // side and flags that differ pick the other.
        if (isMoreThanHalf == isPositiveArc) {
            cx_prime = xm - offsetY;
            cy_prime = ym + offsetX;
        } else {
            cx_prime = xm + offsetY;
            cy_prime = ym - offsetX;
        }

        double startAngleRad = Math.atan2(y0p - cy_prime, x0p - cx_prime);
        double endAngleRad = Math.atan2(y1p - cy_prime, x1p - cx_prime);
        double sweep = endAngleRad - startAngleRad;

        // A sweep whose sign disagrees with the requested direction is wrapped by a full turn.
        // Example: a sweep of -pi/2 on a positive arc becomes 3pi/2.
        if (isPositiveArc != (sweep >= 0)) {
            sweep = (sweep > 0) ? sweep - 2 * Math.PI : sweep + 2 * Math.PI;
        }

        // Centers transformed back
        double cx = cx_prime * a;
        double cy = cy_prime * b;
        double centerX = cx * cosTheta - cy * sinTheta;
        double centerY = cx * sinTheta + cy * cosTheta;

        // Each segment spans at most pi/4. Example: a sweep of pi gives 4 segments, and a sweep of
        // pi/2 + 0.1 gives ceil(2.13) = 3.
        int numSegments = (int) Math.ceil(Math.abs(sweep * 4.0 / Math.PI));

        double cosES = Math.cos(thetaRad);
        double sinES = Math.sin(thetaRad);

        double cosTheta1 = Math.cos(startAngleRad);
        double sinTheta1 = Math.sin(startAngleRad);

        // The ellipse's derivative with respect to angle at the start point, used as the tangent
        // for the first control point.
        double p2x = -a * cosES * sinTheta1 - b * sinES * cosTheta1;
        double p2y = -a * sinES * sinTheta1 + b * cosES * cosTheta1;

        double thetaStep = sweep / numSegments;
        double cursorX = x0;
        double cursorY = y0;

        for (int i = 0; i < numSegments; i++) {
            double nextTheta = startAngleRad + thetaStep;
            double sinThetaNext = Math.sin(nextTheta);
            double cosThetaNext = Math.cos(nextTheta);

            double pointX = centerX + a * cosES * cosThetaNext - b * sinES * sinThetaNext;
            double pointY = centerY + a * sinES * cosThetaNext + b * cosES * sinThetaNext;

            double p3x = -a * cosES * sinThetaNext - b * sinES * cosThetaNext;
            double p3y = -a * sinES * sinThetaNext + b * cosES * cosThetaNext;

            // Because startAngleRad advances to nextTheta each pass, t always equals thetaStep.
            double t = (nextTheta - startAngleRad);
            double tanT2 = Math.tan(t / 2);
            double sinT = Math.sin(t);
            // Tangent-scaling factor for approximating an arc span of t with one cubic. Example: t
            // = pi/4 gives tan(t/2)^2 = 0.1716, sqrt(4.5147) - 1 = 1.1248, divided by 3 and times
            // sin(t) = 0.7071, so alpha is about 0.265.
            double alpha = sinT * (Math.sqrt(4 + 3 * tanT2 * tanT2) - 1) / 3;

            // The first control point leaves the segment start along its tangent, and the second
            // approaches the segment end against the end tangent.
            double c1x = cursorX + alpha * p2x;
            double c1y = cursorY + alpha * p2y;
            double c2x = pointX - alpha * p3x;
            double c2y = pointY - alpha * p3y;

            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) c1x, (float) c1y, (float) c2x, (float) c2y, (float) pointX, (float) pointY);

            // The segment's end point and end tangent become the next segment's start, so
            // neighbouring cubics meet with matching tangents.
            cursorX = pointX;
            cursorY = pointY;
            p2x = p3x;
            p2y = p3y;
            startAngleRad = nextTheta;
        }
    }
}

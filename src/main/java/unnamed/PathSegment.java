/*
 * Serves two roles. The JSON constructor and its fields describe one step of a view path rule. The
 * command and params fields hold one vector path command, such as SVG-style M, L, C, Q, A, S, T,
 * H, V or Z, each in absolute upper case or relative lower case. toPath walks an array of such
 * commands in order, drawing into an android Path. Between commands it carries the current point,
 * the last control point and the sub-path start. It hands elliptical arcs to drawArc, which
 * approximates them with cubic Bezier curves.
 */
package unnamed;

import android.graphics.Path;

public final class PathSegment {
    // One step of a view path rule, read from its JSON object.
    public String className;
    public int index;
    public int id;
    public String text;
    public String tag;
    public String description;
    public String hint;
    public int matchBitmask;

    public PathSegment() {
    }

    /**
     * org.json's opt methods never throw for a missing key: absent strings come back empty, index
     * falls back to -1, and id and matchBitmask fall back to 0.
     */
    public PathSegment(org.json.JSONObject component) {
        this.className = component.optString("class_name");
        this.index = component.optInt("index", -1);
        this.id = component.optInt("id");
        this.text = component.optString("text");
        this.tag = component.optString("tag");
        this.description = component.optString("description");
        this.hint = component.optString("hint");
        this.matchBitmask = component.optInt("match_bitmask");
    }

    // Appends an elliptical arc from (startX, startY) to (endX, endY), split into cubic Bezier segments.
    public static void drawArc(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep) {
        // Each endpoint is rotated by minus the ellipse rotation and divided by the radii. This
        // turns the ellipse into a unit circle, which keeps the centre search simple.
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double currentX = startX;
        double currentY = startY;
        double rx = radiusX;
        double startPrimeX = (currentY * sin + currentX * cos) / rx;
        double ry = radiusY;
        double startPrimeY = (currentY * cos + -startX * sin) / ry;
        double endYValue = endY;
        double endPrimeX = (endYValue * sin + endX * cos) / rx;
        double endPrimeY = (endYValue * cos + -endX * sin) / ry;
        double deltaX = startPrimeX - endPrimeX;
        double deltaY = startPrimeY - endPrimeY;
        double midX = (startPrimeX + endPrimeX) / 2.0;
        double midY = (startPrimeY + endPrimeY) / 2.0;
        double distanceSq = deltaY * deltaY + deltaX * deltaX;
        // When start and end coincide the distance is zero, and nothing is drawn.
        if (distanceSq != 0.0) {
            // For a unit circle, a chord of squared length d² has its centre at distance sqrt(1 −
            // d²/4) from the chord midpoint. This value is that distance squared over d², so it
            // goes negative once the chord is longer than the diameter 2.
            double discriminant = 1.0 / distanceSq - 0.25;
            if (discriminant < 0.0) {
                // Radii too small to reach the end point: scale them up and retry
                float scale = (float) (Math.sqrt(distanceSq) / 1.99999);
                drawArc(path, startX, startY, endX, endY, radiusX * scale, scale * radiusY, rotation, largeArc, sweep);
                return;
            }
            double root = Math.sqrt(discriminant);
            double offsetX = deltaX * root;
            double offsetY = root * deltaY;
            double centerX;
            double centerY;
            // Two circles pass through both points. The side of the chord the centre lies on is
            // chosen by whether largeArc and sweep agree.
            if (largeArc == sweep) {
                centerX = midX - offsetY;
                centerY = midY + offsetX;
            } else {
                centerX = midX + offsetY;
                centerY = midY - offsetX;
            }
            double angle = Math.atan2(startPrimeY - centerY, startPrimeX - centerX);
            double sweepAngle = Math.atan2(endPrimeY - centerY, endPrimeX - centerX) - angle;
            // The sweep is shifted by 2π until its sign matches the sweep flag. For example, with
            // sweep true, a computed −π/2 becomes 3π/2.
            if (sweep != sweepAngle >= 0.0) {
                if (sweepAngle > 0.0) {
                    sweepAngle -= 6.283185307179586;
                } else {
                    sweepAngle += 6.283185307179586;
                }
            }
            // The centre is scaled back by the radii and rotated by +rotation, which returns it to
            // path coordinates.
            double scaledCenterX = centerX * rx;
            double scaledCenterY = centerY * ry;
            double arcCenterX = scaledCenterX * cos - scaledCenterY * sin;
            double arcCenterY = scaledCenterY * cos + scaledCenterX * sin;
            // Each Bezier segment covers at most 45 degrees. A sweep of π gives 4 segments, and a
            // zero sweep gives none, so the loop is skipped.
            int segmentCount = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
            double cosTheta = Math.cos(radians);
            double sinTheta = Math.sin(radians);
            double cosAngle = Math.cos(angle);
            double sinAngle = Math.sin(angle);
            double negRx = -rx;
            double negRxCos = negRx * cosTheta;
            double rySin = ry * sinTheta;
            // This is the ellipse's tangent, its derivative with respect to angle, at the segment
            // start. Scaled by alpha, it places the first control point.
            double derivativeX = negRxCos * sinAngle - rySin * cosAngle;
            double negRxSin = negRx * sinTheta;
            double ryCos = ry * cosTheta;
            double segmentAngle = sweepAngle / segmentCount;
            double derivativeY = cosAngle * ryCos + sinAngle * negRxSin;
            int segment = 0;
            while (segment < segmentCount) {
                double nextAngle = angle + segmentAngle;
                double sinNext = Math.sin(nextAngle);
                double cosNext = Math.cos(nextAngle);
                double pointX = rx * cosTheta * cosNext + arcCenterX - rySin * sinNext;
                double pointY = ryCos * sinNext + (rx * sinTheta * cosNext + arcCenterY);
                double nextDerivativeX = negRxCos * sinNext - rySin * cosNext;
                double nextDerivativeY = cosNext * ryCos + sinNext * negRxSin;
                double step = nextAngle - angle;
                double tan = Math.tan(step / 2.0);
                double sinStep = Math.sin(step);
                // alpha sets how far the control points sit along the tangents. For a 45-degree
                // step: tan(π/8)² ≈ 0.1716, sqrt(4.515) − 1 ≈ 1.125, times sin(π/4) and divided by
                // 3 ≈ 0.265.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinStep / 3.0;
                path.rLineTo(0.0f, 0.0f);
                // The first control point leaves the current point along its tangent. The second
                // comes back into the segment end along the end tangent.
                path.cubicTo((float) (derivativeX * alpha + currentX), (float) (derivativeY * alpha + currentY), (float) (pointX - alpha * nextDerivativeX), (float) (pointY - alpha * nextDerivativeY), (float) pointX, (float) pointY);
                segment++;
                // Each segment's end point and tangent become the start of the next segment.
                currentY = pointY;
                angle = nextAngle;
                derivativeY = nextDerivativeY;
                derivativeX = nextDerivativeX;
                currentX = pointX;
            }
        }
    }

    /**
     * Command letter and its flat list of numeric arguments, both read by toPath.
     */
    public char command;
    public float[] params;

    public static void toPath(PathSegment[] segments, Path path) {
        // current point, last control point and sub-path start
        float[] current = new float[6];
        // Starting from 'm' means a leading S, s, T or t finds no earlier curve, so it does not
        // reflect a control point.
        char previousCommand = 'm';
        for (int i = 0; i < segments.length; i++) {
            PathSegment segment = segments[i];
            char command = segment.command;
            float[] values = segment.params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlX = current[2];
            float ctrlY = current[3];
            float startX = current[4];
            float startY = current[5];
            // step is the number of params that one repetition of the command uses. A command with
            // several groups repeats; for example, L with 4 values draws two lines.
            int step;
            switch (command) {
                case 'A':
                case 'a':
                    step = 7;
                    break;
                case 'C':
                case 'c':
                    step = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    step = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    step = 4;
                    break;
                case 'Z':
                case 'z':
                    // Closing moves back to the sub-path start, so a following relative command
                    // measures from there. Then it falls into the default; no branch below handles
                    // Z, so any params are skipped in steps of 2.
                    path.close();
                    path.moveTo(startX, startY);
                    currentX = startX;
                    ctrlX = currentX;
                    currentY = startY;
                    ctrlY = currentY;
                    // fall through
                default:
                    step = 2;
                    break;
            }
            for (int k = 0; k < values.length; k += step) {
                // For an arc the end point is at offsets 5 and 6. The stored control point is
                // reset to that end point, so a later S or T does not reflect from it.
                if (command == 'A') {
                    drawArc(path, currentX, currentY, values[k + 5], values[k + 6], values[k], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                    ctrlX = values[k + 5];
                    currentY = values[k + 6];
                    currentX = ctrlX;
                    ctrlY = currentY;
                } else if (command == 'C') {
                    path.cubicTo(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                    currentX = values[k + 4];
                    currentY = values[k + 5];
                    ctrlX = values[k + 2];
                    ctrlY = values[k + 3];
                } else if (command == 'H') {
                    path.lineTo(values[k], currentY);
                    currentX = values[k];
                } else if (command == 'Q') {
                    path.quadTo(values[k], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlX = values[k];
                    ctrlY = values[k + 1];
                    currentX = values[k + 2];
                    currentY = values[k + 3];
                } else if (command == 'V') {
                    path.lineTo(currentX, values[k]);
                    currentY = values[k];
                } else if (command == 'a') {
                    float endX = values[k + 5] + currentX;
                    float endY = values[k + 6] + currentY;
                    drawArc(path, currentX, currentY, endX, endY, values[k], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                    currentX += values[k + 5];
                    currentY = values[k + 6] + currentY;
                    ctrlY = currentY;
                    ctrlX = currentX;
                } else if (command == 'c') {
                    path.rCubicTo(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                    ctrlX = values[k + 2] + currentX;
                    ctrlY = currentY + values[k + 3];
                    currentX += values[k + 4];
                    currentY += values[k + 5];
                } else if (command == 'h') {
                    path.rLineTo(values[k], 0.0f);
                    currentX += values[k];
                } else if (command == 'q') {
                    path.rQuadTo(values[k], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlX = values[k] + currentX;
                    ctrlY = currentY + values[k + 1];
                    currentX += values[k + 2];
                    currentY += values[k + 3];
                } else if (command == 'v') {
                    path.rLineTo(0.0f, values[k]);
                    currentY += values[k];
                } else if (command == 'L') {
                    path.lineTo(values[k], values[k + 1]);
                    currentX = values[k];
                    currentY = values[k + 1];
                } else if (command == 'M') {
                    currentX = values[k];
                    currentY = values[k + 1];
                    // Only the first pair of a move starts a sub-path and records its start. Any
                    // further pairs are drawn as lines.
                    if (k > 0) {
                        path.lineTo(currentX, currentY);
                    } else {
                        path.moveTo(currentX, currentY);
                        startX = currentX;
                        startY = currentY;
                    }
                } else if (command == 'S') {
                    // After a cubic, the first control point is the previous control point
                    // mirrored through the current point. For example, current (10,10) and control
                    // (6,8) give (14,12). Otherwise it is the current point itself.
                    if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                        currentX = currentX * 2.0f - ctrlX;
                        currentY = currentY * 2.0f - ctrlY;
                    }
                    path.cubicTo(currentX, currentY, values[k], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlX = values[k];
                    ctrlY = values[k + 1];
                    currentX = values[k + 2];
                    currentY = values[k + 3];
                } else if (command == 'T') {
                    // Same mirroring as for S, applied after a quadratic. The mirrored point is
                    // also stored as the control, so a run of T commands keeps reflecting.
                    if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                        currentX = currentX * 2.0f - ctrlX;
                        currentY = currentY * 2.0f - ctrlY;
                    }
                    path.quadTo(currentX, currentY, values[k], values[k + 1]);
                    ctrlY = currentY;
                    ctrlX = currentX;
                    currentX = values[k];
                    currentY = values[k + 1];
                } else if (command == 'l') {
                    path.rLineTo(values[k], values[k + 1]);
                    currentX += values[k];
                    currentY += values[k + 1];
                } else if (command == 'm') {
                    float dx = values[k];
                    currentX += dx;
                    float dy = values[k + 1];
                    currentY += dy;
                    if (k > 0) {
                        path.rLineTo(dx, dy);
                    } else {
                        path.rMoveTo(dx, dy);
                        startX = currentX;
                        startY = currentY;
                    }
                } else if (command == 's') {
                    float reflectX;
                    float reflectY;
                    // In the relative form, the mirrored control is taken as an offset from the
                    // current point. It is zero when the previous command was not a cubic.
                    if (previousCommand != 'c' && previousCommand != 's' && previousCommand != 'C' && previousCommand != 'S') {
                        reflectX = 0.0f;
                        reflectY = 0.0f;
                    } else {
                        reflectY = currentY - ctrlY;
                        reflectX = currentX - ctrlX;
                    }
                    path.rCubicTo(reflectX, reflectY, values[k], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlX = values[k] + currentX;
                    ctrlY = currentY + values[k + 1];
                    currentX += values[k + 2];
                    currentY += values[k + 3];
                } else if (command == 't') {
                    float reflectX;
                    float reflectY;
                    if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                        reflectY = 0.0f;
                        reflectX = 0.0f;
                    } else {
                        reflectX = currentX - ctrlX;
                        reflectY = currentY - ctrlY;
                    }
                    path.rQuadTo(reflectX, reflectY, values[k], values[k + 1]);
                    ctrlX = reflectX + currentX;
                    ctrlY = currentY + reflectY;
                    currentX += values[k];
                    currentY += values[k + 1];
                }
                // This is updated after every repetition, so repeated S or T groups within one
                // segment reflect against each other.
                previousCommand = command;
                command = previousCommand;
            }
            // Writing the state back carries the current point, control point and sub-path start
            // into the next segment.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlX;
            current[3] = ctrlY;
            current[4] = startX;
            current[5] = startY;
            previousCommand = segments[i].command;
        }
    }
}

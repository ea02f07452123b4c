/*
 * Adds a rounded corner to the canvas as a quarter arc whose radius is percent times size, then
 * records where the arc ends.
 */
package unnamed;


public final class RoundedCornerShape extends JsonElementParser {
    @Override
    public final void applyTransform(Canvas2 canvas, float size, float percent) {
        // With size 100 and percent 0.1, the radius is 10 and the arc's box runs from (0, 0) to
        // (20, 20), sweeping 90 degrees from 180.
        float radius = percent * size;
        canvas.reset(radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        ArcPathSegment arcPathSegment = new ArcPathSegment(0.0f, 0.0f, diameter, diameter);
        arcPathSegment.startAngle = 180.0f;
        arcPathSegment.sweepAngle = 90.0f;
        canvas.operations.add(arcPathSegment);
        ArcSegmentCommand command = new ArcSegmentCommand(arcPathSegment);
        canvas.turnTo(180.0f);
        canvas.commands.add(command);
        // The 180-degree start plus the 90-degree sweep.
        canvas.currentAngle = 270.0f;
        // The path ends at the 270 degree point of the arc's circle.
        float center = (0.0f + diameter) * 0.5f;
        float arcRadius = (diameter - 0.0f) / 2.0f;
        // For the example, center and arcRadius are both 10, so the end point is (10, 0), the top
        // of the circle.
        canvas.endX = (float) Math.cos(Math.toRadians(270.0)) * arcRadius + center;
        canvas.endY = arcRadius * (float) Math.sin(Math.toRadians(270.0)) + center;
    }
}

package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Parser for transform data: anchor point, position, scale, rotation, skew and opacity.
 */
public abstract class ShapeDataParser {
	/**
	 * JSON property names of the transform properties.
	 */
	public static final JsonNames PROPERTY_NAMES = JsonNames.createJsonStrings(
			"a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");

	/**
	 * JSON property names inside the anchor point object.
	 */
	public static final JsonNames KEY_NAMES = JsonNames.createJsonStrings("k");

	/**
	 * Adds a default keyframe to the slot if no keyframes exist, or replaces a first keyframe that has no value.
	 * The keyframe has start and end value 0, starts at frame 0 and ends at the composition end frame.
	 * 
	 * @param slot The ColorSlot to add the keyframe to
	 * @param context The ParseContext containing animation data
	 */
	public static void addDefaultKeyframe(ColorSlot slot, ParseContext context) {
		// Create default keyframe for the transform property
		List<FloatKeyframe> keyframes = (List<FloatKeyframe>)slot.value;
		if (keyframes.isEmpty()) {
			keyframes.add(new FloatKeyframe(context, 0f, 0f, null, 0f, context.endFrame));
		} else if (keyframes.get(0).value == null) {
			keyframes.set(0, new FloatKeyframe(context, 0f, 0f, null, 0f, context.endFrame));
		}
	}

	/**
	 * Checks if a slot is a zero keyframe.
	 * 
	 * @param slot The ColorSlot to check
	 * @return true if the slot is null, or if isAnimated() holds and its first keyframe has value 0, false otherwise
	 */
	public static boolean isZeroKeyframe(ColorSlot slot) {
		// A missing slot counts as zero, so callers drop it either way.
		if (slot == null)
			return true;

		if (slot.isAnimated()) {
			List<FloatKeyframe> keyframes = (List<FloatKeyframe>)slot.value;
			return (Float) keyframes.get(0).value == 0f;
		}
		return false;
	}

	/**
	 * Parses transform configuration from JSON.
	 * Handles various transform properties including position, rotation, scale, and opacity.
	 * 
	 * @param reader The JsonReader containing the transform data
	 * @param context The ParseContext containing animation data
	 * @return TransformConfig containing the parsed transform values
	 */
	public static TransformConfig parseTransform(JsonReader reader, ParseContext context) {
		// The object is opened here only for peek kind 3, and closed after the loop only in the
		// same case; the two must stay paired.
		boolean hasObject = reader.peek() == 3;
		if (hasObject) {
			reader.beginObject();
		}

		ShapeValue anchorPoint = null;
		Descriptor3 position = null;
		ColorSlot rotation = null;
		ColorValue scale = null;
		ColorSlot skew = null;
		ColorSlot skewAxis = null;
		ColorSlot xRotation = null;
		ColorSlot yRotation = null;
		ColorSlot zRotation = null;
		ColorValue opacity = null;
		ColorSlot startOpacity = null;
		ColorSlot endOpacity = null;

		while (reader.hasNext()) {
			// Case numbers are positions in PROPERTY_NAMES; reordering or inserting a name shifts
			// every case below it.
			switch (reader.selectName(PROPERTY_NAMES)) {
				case 0: // anchor point
					reader.beginObject();
					while (reader.hasNext()) {
						switch (reader.selectName(KEY_NAMES)) {
							case 0: // keyframe data
								anchorPoint = PathDataParser.parsePath(reader, context);
								break;
							default:
								reader.skipValue();
								reader.skipRemaining();
						}
					}
					reader.endObject();
					break;
				case 1: // position
					position = PathDataParser.parsePosition(reader, context);
					break;
				case 2: // scale
					scale = new ColorValue(AnimatableFloatParser.parse(reader, context, 1f, TaggedValue.DEFAULT_CONVERTER, false), (byte) 4);
					break;
				case 3: // z rotation
					zRotation = AnimatableValueParser.parseFloatValue(reader, context, false);
					// Rotations get a default keyframe so the zero check below never meets an
					// empty list or a null first value, which would throw on get(0) or unboxing.
					addDefaultKeyframe(zRotation, context);
					break;
				case 4: // rotation
					rotation = AnimatableValueParser.parseFloatValue(reader, context, false);
					addDefaultKeyframe(rotation, context);
					break;
				case 5: // opacity
					opacity = AnimatableValueParser.parseColorValue(reader, context);
					break;
				case 6: // start opacity
					startOpacity = AnimatableValueParser.parseFloatValue(reader, context, false);
					break;
				case 7: // end opacity
					endOpacity = AnimatableValueParser.parseFloatValue(reader, context, false);
					break;
				case 8: // skew
					skew = AnimatableValueParser.parseFloatValue(reader, context, false);
					break;
				case 9: // skew axis
					skewAxis = AnimatableValueParser.parseFloatValue(reader, context, false);
					break;
				case 10: // x rotation
					xRotation = AnimatableValueParser.parseFloatValue(reader, context, false);
					addDefaultKeyframe(xRotation, context);
					break;
				case 11: // y rotation
					yRotation = AnimatableValueParser.parseFloatValue(reader, context, false);
					addDefaultKeyframe(yRotation, context);
					break;
				default:
					reader.skipValue();
					reader.skipRemaining();
			}
		}

		if (hasObject) {
			reader.endObject();
		}

		// Properties whose first keyframe is the identity are replaced by null: anchor and
		// position at (0, 0), scale at x == 1 and y == 1, rotation and skew at 0. This applies
		// only when isAnimated() is true.
		if (anchorPoint != null && anchorPoint.isAnimated() && ((PointF) ((FloatKeyframe) anchorPoint.keyframes.get(0)).value).equals(0f, 0f)) {
			anchorPoint = null;
		}
		// Split-dimension positions are never dropped here, whatever their value.
		if (position != null && (!(position instanceof AnimatableSplitDimensionPathValue) && position.isEnabled()
				&& ((PointF) ((FloatKeyframe) position.getEntries().get(0)).value).equals(0f, 0f))) {
			position = null;
		}
		if (isZeroKeyframe(rotation)) {
			rotation = null;
		}
		if (scale != null) {
			if (scale.isAnimated()) {
				ScaleXY scaleKeyframe = (ScaleXY) ((List<FloatKeyframe>)scale.value).get(0).value;
				if (scaleKeyframe.x == 1 && scaleKeyframe.y == 1) {
					scale = null;
				}
			}
		} else {
			scale = null;
		}
		if (skew != null) {
			if (skew.isAnimated()) {
				List<FloatKeyframe> keyFrames = (List<FloatKeyframe>)skew.value;
				if ((Float) keyFrames.get(0).value == 0f) {
					skew = null;
				}
			}
		}

		if (skewAxis != null) {
			if (skewAxis.isAnimated()) {
				List<FloatKeyframe> keyFrames = (List<FloatKeyframe>)skewAxis.value;
				if ((Float) keyFrames.get(0).value == 0f) {
					skewAxis = null;
				}
			}
		}

		if (isZeroKeyframe(xRotation)) {
			xRotation = null;
		}
		if (isZeroKeyframe(yRotation)) {
			yRotation = null;
		}
		if (isZeroKeyframe(zRotation)) {
			zRotation = null;
		}

		// Opacity, start opacity and end opacity pass through unchanged; every other field may be
		// null here.
		return new TransformConfig(
				anchorPoint,
				position,
				scale,
				rotation,
				opacity,
				startOpacity,
				endOpacity,
				skew,
				skewAxis,
				xRotation,
				yRotation,
				zRotation);
	}
}

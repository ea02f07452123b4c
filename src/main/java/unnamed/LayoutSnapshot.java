/*
 * Immutable value holding a start and an end position, each as a time, an index, a Timeline and a
 * MediaPeriodId, plus two durations. equals and hashCode cover the same ten fields, so equal
 * snapshots always hash alike and can serve as map or set keys.
 */
package unnamed;

import java.util.Objects;

public final class LayoutSnapshot {
	public final long startTime;
	public final int startIndex;
	public final long endTime;
	public final int endIndex;
	public final long durationUs;
	public final long windowDurationUs;
	public final Timeline startRef;
	public final MediaPeriodId startOffset;
	public final Timeline endRef;
	public final MediaPeriodId endOffset;

	public LayoutSnapshot(long startTime, Timeline startRef, int startIndex,
			MediaPeriodId startOffset, long endTime, Timeline endRef, int endIndex,
			MediaPeriodId endOffset, long durationUs, long windowDurationUs) {
		this.startTime = startTime;
		this.startRef = startRef;
		this.startIndex = startIndex;
		this.startOffset = startOffset;
		this.endTime = endTime;
		this.endRef = endRef;
		this.endIndex = endIndex;
		this.endOffset = endOffset;
		this.durationUs = durationUs;
		this.windowDurationUs = windowDurationUs;
	}
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || LayoutSnapshot.class != o.getClass()) {
			return false;
		}
		LayoutSnapshot that = (LayoutSnapshot) o;
		// Primitive fields are compared first, so a mismatch exits before any object comparison.
		// startRef is dereferenced directly, so equals assumes it is non-null. The other three
		// references go through Objects.equals and may be null on both sides.
		return startTime == that.startTime && startIndex == that.startIndex && endTime == that
				.endTime && endIndex == that.endIndex && durationUs
				== that.durationUs && windowDurationUs == that.windowDurationUs && startRef
				.equals(that.startRef) && Objects.equals(startOffset, that.startOffset)
				&& Objects.equals(endRef, that.endRef) && Objects
				.equals(endOffset, that.endOffset);
	}
	@Override
	public final int hashCode() {
		return Objects.hash(startTime, startRef, startIndex, startOffset, endTime, endRef,
				endIndex, endOffset, durationUs, windowDurationUs);
	}
}

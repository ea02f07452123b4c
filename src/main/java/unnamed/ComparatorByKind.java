/*
 * A single Comparator whose ordering is chosen by the kind byte fixed at construction. compare
 * switches on that byte, casts both arguments to the type that kind expects, and compares one or
 * more of their fields. The byte constructor can select any kind, while the OutputConfigSource
 * constructor ignores its argument and always selects kind 7. Any kind outside 0 to 10 falls to
 * the default branch, which orders TimeRange2 values by start. Passing objects of a type other
 * than the one the kind expects throws ClassCastException.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;

public final class ComparatorByKind implements Comparator {
	public final byte kind;

	public ComparatorByKind(byte b) {
		this.kind = b;
	}

	public ComparatorByKind(OutputConfigSource source) {
		this.kind = 7;
	}

	public final int compare(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				return ((WordItem) obj).name.compareToIgnoreCase(((WordItem) obj2).name);
			case 1:
				return ((KeyedEntry) obj).key.compareTo(((KeyedEntry) obj2).key);
			case 2:
				return ((RankedCandidate) obj).rank - ((RankedCandidate) obj2).rank;
			case 3:
				RankedCandidate first = (RankedCandidate) obj;
				RankedCandidate second = (RankedCandidate) obj2;
		return Float.compare(first.weight, second.weight);
		case 4:
		ProtocolVersion protocolVersion = (ProtocolVersion) obj;
		ProtocolVersion protocolVersion2 = (ProtocolVersion) obj2;
		// The arguments are swapped here, so a higher minor sorts first, and ties fall back to
		// label and then detail in ascending order. For example, with minors 3 and 5,
		// Integer.compare(5, 3) gives 1, so the minor-3 entry sorts after the minor-5 one.
		int compare = Integer.compare(protocolVersion2.minor, protocolVersion.minor);
		if (compare == 0) {
			compare = protocolVersion.label.compareTo(protocolVersion2.label);
			if (compare == 0) {
				compare = protocolVersion.detail.compareTo(protocolVersion2.detail);
			}
		}
		return compare;
		case 5:
		ProtocolVersion protocolVersion3 = (ProtocolVersion) obj;
		ProtocolVersion protocolVersion4 = (ProtocolVersion) obj2;
		// Kind 5 swaps the operands at every step, so major, label and detail all sort in
		// descending order.
		int compare2 = Integer.compare(protocolVersion4.major, protocolVersion3.major);
		if (compare2 == 0) {
			compare2 = protocolVersion4.label.compareTo(protocolVersion3.label);
			if (compare2 == 0) {
				compare2 = protocolVersion4.detail.compareTo(protocolVersion3.detail);
			}
		}
		return compare2;
		case 6:
		ClubItem clubItem = (ClubItem) obj;
		ClubItem clubItem2 = (ClubItem) obj2;
		return Integer.compare(clubItem.order, clubItem2.order);
		case 7:
		OutputConfigFactory outputConfigFactory = (OutputConfigFactory) obj;
		OutputConfigFactory outputConfigFactory2 = (OutputConfigFactory) obj2;
		// MediaCodec targets sort last, the two preview target types first.
		Class targetClass = outputConfigFactory.output.targetClass;
		int priority2 = 0;
		// Any target that is neither MediaCodec nor one of the two preview types gets the middle
		// priority 1. For example, MediaCodec against PreviewOutput gives 2 - 0 = 2, which is
		// positive, so the MediaCodec config sorts after.
		int priority1 = targetClass == MediaCodec.class ? 2 : targetClass != PreviewOutput.class && targetClass != ImageOutput.class ? 1 : 0;
		Class targetClass2 = outputConfigFactory2.output.targetClass;
		if (targetClass2 == MediaCodec.class) {
			priority2 = 2;
		} else if (targetClass2 != PreviewOutput.class && targetClass2 != ImageOutput.class) {
			priority2 = 1;
		}
		return priority1 - priority2;
		case 8:
		return ((RankedItem) obj).priority.compareWith(((RankedItem) obj2).priority);
		case 9:
		// Kind 9 uses the elements' own natural ordering.
		return ((Comparable) obj).compareTo((Comparable) obj2);
		case 10:
		return Integer.compare(((IndexedEntry) obj).info.index, ((IndexedEntry) obj2).info.index);
		default:
		return Long.compare(((TimeRange2) obj).start, ((TimeRange2) obj2).start);
	}
	}
}

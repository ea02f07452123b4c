/*
 * Accumulates one user's progress as id-keyed flags, longest durations and lists of timestamps,
 * then packs them into a ProgressRequest message. A tracker either starts empty with initial set
 * to true, or is rebuilt from stored values and metadata with initial set to false. applyUpdate
 * folds each UpdateEvent into the shared bit sets and maps, and toProto reads that same state,
 * sorting each timestamp list in place as it goes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class ProgressTracker2
{
	public final String userId;
	/**
	 * booleanFlags takes values from boolFlag, while setFlags only ever gains bits, one for each
	 * id whose update had setFlag present.
	 */
	public final BitSet booleanFlags;
	public final BitSet setFlags;
	/**
	 * durations hold whole seconds per id, and timestamps hold lists of whole seconds per id.
	 */
	public final LongMap<Integer, Long> durations;
	public final LongMap<Integer, List<Long>> timestamps;
	public final AppContext appContext;
	public ProgressMessage metadata;
	public final boolean initial;
	
	public ProgressTracker2(final AppContext app, final String userId) {
		appContext = app;
		this.userId = userId;
		initial = true;
		booleanFlags = new BitSet();
		setFlags = new BitSet();
		durations = new LongMap<>(0);
		timestamps = new LongMap<>(0);
	}
	
	public ProgressTracker2(final AppContext app, final String userId, final ProgressMessage metadata, final BitSet flagStatuses, final BitSet flagsSet, final LongMap<Integer, Long> durations, final LongMap<Integer, Long> timestampsList) {
		appContext = app;
		this.userId = userId;
		booleanFlags = flagStatuses;
		setFlags = flagsSet;
		this.durations = durations;
		// Each stored timestamp becomes a one-element mutable list, so applyUpdate can later add
		// to it or clear it.
		timestamps = new LongMap<>(0);
		for (final Integer key : timestampsList.keySet()) {
			final List<Long> times = new ArrayList<>();
			times.add(timestampsList.get(key));
			timestamps.put(key, times);
		}
		initial = false;
		this.metadata = metadata;
	}
	
	public final void applyUpdate(final UpdateEvent update) {
		// Kind 0 takes the id from a PrimaryFilter and any other kind takes it from a
		// SecondaryFilter; that id indexes all four collections.
		final int id = update.kind == 0 ? ((PrimaryFilter) update.filter).getId() : ((SecondaryFilter) update.filter).getId();
		if (update.setFlag != null) setFlags.set(id, true);
		if (update.boolFlag != null) booleanFlags.set(id, update.boolFlag);
		if (update.durationMs != null) {
			final Long dur = durations.get(id);
			// Milliseconds are truncated to whole seconds, and only a longer value replaces the
			// stored one; for example, 90500 ms becomes 90 and is ignored if 120 is already
			// stored.
			final long durSecs = update.durationMs / 1000L;
			if (dur == null || durSecs > dur) {
				durations.put(id, durSecs);
			}
		}
		if (update.timestampMs != null) {
			List<Long> times = timestamps.get(id);
			if (times == null) {
				times = new ArrayList<>();
				timestamps.put(id, times);
			}
			// only the primary kind keeps earlier timestamps
			if (update.kind != 0) {
				times.clear();
			}
			FeatureFlags.load();
			final UserSession session = (UserSession) appContext.session;
			final ConfigFlag flagKey = Settings2.FLAG_KEY;
			// With the settings flag on for this user, an all-correct kind 0 update also starts
			// its list over.
			if (session.settings.getFlag(userId, flagKey)) {
				if (update.kind == 0 && ((PrimaryFilter) update.filter).isAllCorrect()) {
					times.clear();
				}
			}
			FeatureFlags.load();
			if (session.settings.getFlag(userId, flagKey)) {
				// with the flag on, each timestamp is kept only once
				final long timestamp = update.timestampMs / 1000L;
				if (!times.contains(timestamp)) {
					times.add(timestamp);
				}
			}
			else {
				// With the flag off, the same second may be appended several times.
				times.add(update.timestampMs / 1000L);
			}
		}
	}
	
	public final ProgressRequest toProto(final int version) {
		final MessageBuilder requestBuilder = ProgressRequest.newBuilder();
		// copyOnWrite is called before every write to a builder's instance, and build() follows
		// those writes.
		requestBuilder.copyOnWrite();
		((ProgressRequest) requestBuilder.instance).setVersion(version);
		requestBuilder.copyOnWrite();
		((ProgressRequest) requestBuilder.instance).setInitial(initial);
		if (metadata != null) {
			requestBuilder.copyOnWrite();
			((ProgressRequest) requestBuilder.instance).setMetadata(metadata);
		}
		final MessageBuilder builder = ProgressMessage.newBuilder();
		final ArrayList boolFlagsList = ProtoUtils.toIntArrays(booleanFlags);
		builder.copyOnWrite();
		((ProgressMessage) builder.instance).setBooleanFlags(boolFlagsList);
		final ArrayList setFlagsList = ProtoUtils.toIntArrays(setFlags);
		builder.copyOnWrite();
		((ProgressMessage) builder.instance).setSetFlags(setFlagsList);
		
		// Entries with a null duration are skipped, and their order follows the map's key set.
		final List<TopicProgressMessage> messages = new ArrayList<>(durations.size);
		for (final Integer key : durations.keySet()) {
			final int topicId = key;
			final Long dur = durations.get(key);
			if (dur != null) {
				final MessageBuilder builder2 = TopicProgressMessage.newBuilder();
				builder2.copyOnWrite();
				((TopicProgressMessage) builder2.instance).setTopicId(topicId);
				final long value = dur;
				builder2.copyOnWrite();
				((TopicProgressMessage) builder2.instance).setValue(value);
				messages.add((TopicProgressMessage) builder2.build());
			}
		}
		builder.copyOnWrite();
		((ProgressMessage) builder.instance).setDurations(messages);
		final List<SubtopicProgressMessage> timestampsList;
		if (timestamps == null) {
			timestampsList = Collections.<SubtopicProgressMessage>emptyList();
		}
		else {
			final List<SubtopicProgressMessage> entries = new ArrayList<>(timestamps.size);
			for (final Integer key : timestamps.keySet()) {
				final MessageBuilder builder3 = SubtopicProgressMessage.newBuilder();
				final int subtopicId = key;
				builder3.copyOnWrite();
				((SubtopicProgressMessage) builder3.instance).setSubtopicId(subtopicId);
				final List<Long> times = timestamps.get(key);
				if (times != null) {
					// Sorting works on the stored list itself, so after toProto each of the
					// tracker's lists stays in ascending order.
					Collections.sort(times);
					builder3.copyOnWrite();
					((SubtopicProgressMessage) builder3.instance).addAllTimes(times);
				}
				entries.add((SubtopicProgressMessage) builder3.build());
			}
			timestampsList = entries;
		}
		builder.copyOnWrite();
		((ProgressMessage) builder.instance).setTimestamps(timestampsList);
		
		requestBuilder.copyOnWrite();
		((ProgressRequest) requestBuilder.instance).setProgress((ProgressMessage) builder.build());
		return (ProgressRequest) requestBuilder.build();
	}
}

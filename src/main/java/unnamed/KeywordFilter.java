/*
 * Keeps a filtered copy of the keyword sets passed to a listener that the constructor registers on
 * the analytics SDK. Each update clears keywords, then accepts at most 50 candidates that are
 * non-empty, start with a letter and go on with only letters, digits or underscores. An accepted
 * name goes through lookupMappedValue with the FROM and TO tables and is replaced by the mapped
 * value when there is one.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class KeywordFilter implements KeywordCallback {
    public final KeywordSink sink;
    public final HashSet keywords;

    public KeywordFilter(AppMeasurementSdk analytics, KeywordSink sink) {
        this.sink = sink;
        analytics.a.f(new KeywordListener(this, (byte) 1));
        this.keywords = new HashSet();
    }

    // keeps up to 50 names that start with a letter and contain only letters, digits or '_'
    @Override
    public final void onKeywordsChanged(HashSet incoming) {
        keywords.clear();
        HashSet filtered = new HashSet();

        candidates:
        for (String candidate : (HashSet<String>) incoming) {
            // The cap counts accepted names only, so rejected candidates never use up a place.
            if (filtered.size() >= 50) {
                break;
            }
            ConstantSet empty = ConstantsHolder.EMPTY;
            if (candidate == null || candidate.length() == 0) {
                continue;
            }

            // A leading underscore passes this first test, but the second pass below needs a
            // letter, so "_id" is dropped while "id_2" is kept.
            int codePoint = candidate.codePointAt(0);
            if (!Character.isLetter(codePoint)) {
                if (codePoint != '_') {
                    continue;
                }
                codePoint = '_';
            }

            int length = candidate.length();
            int ch;
            for (int index = Character.charCount(codePoint); index < length; index += Character.charCount(ch)) {
                ch = candidate.codePointAt(index);
                if (ch != '_' && !Character.isLetterOrDigit(ch)) {
                    continue candidates;
                }
            }

            if (candidate.length() != 0) {
                codePoint = candidate.codePointAt(0);
                if (Character.isLetter(codePoint)) {
                    length = candidate.length();
                    for (int index = Character.charCount(codePoint); index < length; index += Character.charCount(ch)) {
                        ch = candidate.codePointAt(index);
                        if (ch != '_' && !Character.isLetterOrDigit(ch)) {
                            continue candidates;
                        }
                    }

                    // Without a mapping the candidate is added unchanged.
                    String mapped = ResourceDrawableHelper.lookupMappedValue(candidate, MappingTables.FROM, MappingTables.TO);
                    if (mapped != null) {
                        candidate = mapped;
                    }
                    filtered.add(candidate);
                }
            }
        }

        // keywords was cleared at the start, so after each update it holds exactly this call's
        // accepted names.
        keywords.addAll(filtered);
    }
}

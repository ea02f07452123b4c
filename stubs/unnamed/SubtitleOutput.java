// Stand-in for the media library's subtitle output: hands a parsed subtitle's cues (MultiTypeHolder4 kind 21, the
// cues in file order) to the consumer, those that end after the options' start time unless all cues are asked for.
package unnamed;

import java.util.List;

public final class SubtitleOutput {
    private SubtitleOutput() {
    }

    public static void emit(MultiTypeHolder4 subtitle, OutputOptions options, CueConsumer output) {
        for (Object item : (List) subtitle.primary) {
            TimeRange2 cue = (TimeRange2) item;
            if (options.outputAllCues || cue.end > options.startTimeUs) {
                output.accept(cue);
            }
        }
    }
}

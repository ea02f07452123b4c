// Stand-in for the media player's sliding percentile (renamed): weighted samples of which only the newest, up to
// maxWeight in total, count; gives the value at a percentile of their weight (the bandwidth meter's estimate).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class PercentileWindow {
    public static final class Sample {
        public int index;
        public int weight;
        public float value;
    }

    public final int maxWeight;
    public final ArrayList samples = new ArrayList();
    // -1 unsorted, 0 by arrival, 1 by value
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;

    public PercentileWindow() {
        this(2000);
    }

    public PercentileWindow(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void addSample(int weight, float value) {
        sortByIndex();
        Sample sample = new Sample();
        sample.index = nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;
        // The oldest samples go (or lose weight) until the window holds maxWeight at most.
        while (totalWeight > maxWeight) {
            Sample oldest = (Sample) samples.get(0);
            int excess = totalWeight - maxWeight;
            if (oldest.weight <= excess) {
                totalWeight -= oldest.weight;
                samples.remove(0);
            } else {
                oldest.weight -= excess;
                totalWeight -= excess;
            }
        }
    }

    // The value at the given fraction (0 to 1) of the total weight, NaN without samples.
    public float getPercentile(float percentile) {
        if (samples.isEmpty()) {
            return Float.NaN;
        }
        if (sortOrder != 1) {
            Collections.sort(samples, (a, b) -> Float.compare(((Sample) a).value, ((Sample) b).value));
            sortOrder = 1;
        }
        float desiredWeight = percentile * totalWeight;
        int accumulated = 0;
        for (Object o : samples) {
            Sample sample = (Sample) o;
            accumulated += sample.weight;
            if (accumulated >= desiredWeight) {
                return sample.value;
            }
        }
        return ((Sample) samples.get(samples.size() - 1)).value;
    }

    private void sortByIndex() {
        if (sortOrder != 0) {
            Collections.sort(samples, (a, b) -> Integer.compare(((Sample) a).index, ((Sample) b).index));
            sortOrder = 0;
        }
    }
}

/*
 * Records one started camera output: its frame number, timestamp, output sequence and number,
 * whether it arrived out of order, and the listener that receives the result. complete forwards a
 * result to that listener only when tryComplete on the wasCompleted flag succeeds, and throws
 * otherwise. The flag is created unset in the constructor. equals, hashCode and toString cover the
 * other six fields.
 */
package unnamed;

public final class StartedOutput {
    public final long cameraFrameNumber;
    public final long cameraOutputNumber;
    public final long cameraOutputSequence;
    public final long cameraTimestamp;
    public final boolean isOutOfOrder;
    public final OutputListener outputListener;
    public final AtomicFlag wasCompleted;

    public StartedOutput(boolean isOutOfOrder, long cameraFrameNumber, long cameraTimestamp, long cameraOutputSequence, long cameraOutputNumber, OutputListener outputListener) {
        this.isOutOfOrder = isOutOfOrder;
        this.cameraFrameNumber = cameraFrameNumber;
        this.cameraTimestamp = cameraTimestamp;
        this.cameraOutputSequence = cameraOutputSequence;
        this.cameraOutputNumber = cameraOutputNumber;
        this.outputListener = outputListener;
        this.wasCompleted = FlagFactory.create(false);
    }

    /**
     * The cameraOutputSequence parameter shadows the field. The error message prints the field
     * first and the argument after "for".
     */
    public final void complete(Object output, long cameraOutputSequence) {
        if (this.wasCompleted.tryComplete()) {
            this.outputListener.onOutput(output);
            return;
        }
        String format = FrameRecord.format(this.cameraFrameNumber);
        throw new IllegalStateException(("Output " + this.cameraOutputSequence + "" + format + " for " + cameraOutputSequence + " was completed multiple times!").toString());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StartedOutput) {
                final StartedOutput startedOutput = (StartedOutput) other;
                // Equal only if all five primitive fields match and the listeners are equal. The
                // wasCompleted flag is not compared, so a completed record and an uncompleted one
                // can be equal.
                if (this.isOutOfOrder != startedOutput.isOutOfOrder || this.cameraFrameNumber != startedOutput.cameraFrameNumber || this.cameraTimestamp != startedOutput.cameraTimestamp || this.cameraOutputSequence != startedOutput.cameraOutputSequence || this.cameraOutputNumber != startedOutput.cameraOutputNumber || !this.outputListener.equals(startedOutput.outputListener)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the boolean hash times 31, folds in each long in field order through
        // Analytics.addLongHash with 31, then adds the listener's hash; wasCompleted is left out,
        // matching equals.
        return this.outputListener.hashCode() + Analytics.addLongHash(Analytics.addLongHash(Analytics.addLongHash(Analytics.addLongHash(Boolean.hashCode(this.isOutOfOrder) * 31, 31, this.cameraFrameNumber), 31, this.cameraTimestamp), 31, this.cameraOutputSequence), 31, this.cameraOutputNumber);
    }

    @Override
    public final String toString() {
        // Frame number and timestamp go through their formatters, while sequence and number are
        // appended as raw longs.
        String format = FrameRecord.format(this.cameraFrameNumber);
        String format2 = ExceptionFactory.format("CameraTimestamp(value=", this.cameraTimestamp, ")");
        StringBuilder sb = new StringBuilder("StartedOutput(isOutOfOrder=");
        sb.append(this.isOutOfOrder);
        sb.append(", cameraFrameNumber=");
        sb.append(format);
        sb.append(", cameraTimestamp=");
        sb.append(format2);
        sb.append(", cameraOutputSequence=");
        sb.append(this.cameraOutputSequence);
        sb.append(", cameraOutputNumber=");
        sb.append(this.cameraOutputNumber);
        sb.append(", outputListener=");
        sb.append(this.outputListener);
        sb.append(")");
        return sb.toString();
    }
}

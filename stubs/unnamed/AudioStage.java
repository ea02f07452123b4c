// Stand-in for the media library's renamed audio processor: one stage of an audio pipeline that takes input buffers
// and gives output, until its input has ended and it has given all of its output.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioStage {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void queueInput(ByteBuffer buffer);

    void endInput();

    ByteBuffer getOutput();

    boolean isEnded();
}

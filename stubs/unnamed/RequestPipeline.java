// Stand-in for the camera library's renamed image capture pipeline: it queues the capture requests and the inputs handed to it.
package unnamed;

import java.util.ArrayDeque;

public class RequestPipeline {
    public final ArrayDeque<ProcessingRequest> requests = new ArrayDeque<>();
    public final ArrayDeque<PipelineInput> inputs = new ArrayDeque<>();
    public Object pendingHolder;

    public void onRequestAvailable(ProcessingRequest request) {
        requests.add(request);
    }

    public void onInputAvailable(PipelineInput input) {
        inputs.add(input);
    }
}

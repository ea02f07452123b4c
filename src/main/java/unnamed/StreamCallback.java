/*
 * Receives stream events: start, data, chunks tagged with an int, status codes, stop, end, cancel
 * and reset. Four of these carry a PatternScan.
 */
package unnamed;

public interface StreamCallback
{
    void onCancel();
    
    void onChunk(final int p0, final PatternScan p1);
    
    void onData(final PatternScan p0);
    
    void onEnd();
    
    void onReset();
    
    void onStart(final PatternScan p0);
    
    void onStatus(final int p0);
    
    void onStop(final PatternScan p0);
}

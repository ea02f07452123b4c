/*
 * A Runnable that resolves its request through the owning collector and adds the result to the
 * owner's results, skipping null. Every type byte takes this same path, since the default case
 * shares case 0's branch.
 */
package unnamed;

public final class ResultTask2 implements Runnable {

    public final CpuGaugeCollector owner;
    
    public final byte type;
    public final DualClockTimestamp request;
	
	public ResultTask2(CpuGaugeCollector owner, DualClockTimestamp request, byte type) {
		
        this.type    = type; 
        this.owner   = owner; 
        this.request = request;
        
    }
	
	@Override
	public final void run() {
		    	
        switch (type) {
        	case 0:
        	default:
        		TrackedResult result = owner.resolve(request);
            	if (result != null) {
            		owner.results.add(result);
            	}
            	break;

        }
        
    }
}

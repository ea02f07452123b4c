/*
 * Interface that exposes a list of entries, an enabled flag and a BaseKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public interface Descriptor3 {

	List getEntries();

	boolean isEnabled();

	BaseKeyframeAnimation getDescriptor();
}

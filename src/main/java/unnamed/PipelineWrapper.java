/*
 * Wraps a Pipeline as a PipelineBase value whose equality, hash and text all come from the wrapped
 * pipeline.
 */
package unnamed;

public final class PipelineWrapper extends PipelineBase {

	public final Pipeline pipeline;
	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof PipelineWrapper) {
				final PipelineWrapper wrapper = (PipelineWrapper)other;
				// After the identity check, only another PipelineWrapper with an equal pipeline
				// matches.
				if (pipeline.equals(wrapper.pipeline)) return true;
			}
			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		return pipeline.hashCode();
	}

	public final String toString() {
		return "PipelineWrapper(pipeline=" + pipeline + ")";
	}

	public PipelineWrapper(final Pipeline pipeline) {
		this.pipeline = pipeline;
	}
}

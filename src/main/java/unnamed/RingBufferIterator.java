/*
 * Read-only iterator over a RingBuffer that yields size items starting at startIndex, wrapping
 * modulo capacity: with capacity 4, start 3 and size 2, it reads slot 3 and then slot 0. state is
 * 0 when no item has been fetched, 1 when nextItem holds one, 2 when the items are exhausted, and
 * 3 while moveNext runs.
 */
package unnamed;

import java.util.Iterator;

public final class RingBufferIterator implements Iterator, ImmutableMap2 {
	public final RingBuffer buffer;
	public Object nextItem;
	public int remaining;
	public int readIndex;
	public byte state;

	public RingBufferIterator(RingBuffer buffer)
	{
		this.buffer = buffer;
		this.remaining = buffer.size;
		this.readIndex = buffer.startIndex;
	}

	public final boolean moveNext()
	{
		this.state = 3;
		int count = this.remaining;

		if (count == 0)
		{
			this.state = 2;
			return false;
		}
		else
		{
			RingBuffer buffer = this.buffer;
			Object[] array = buffer.elements;
			int idx = this.readIndex;
			nextItem = array[idx];
			this.state = 1;
			this.readIndex = (idx + 1) % buffer.capacity;
			this.remaining = --count;
			return true;
		}
	}

	@Override
	public final boolean hasNext()
	{
		byte state = this.state;
		switch (state)
		{
			case 0:
				return moveNext();
			case 1:
				return true;
			case 2:
				return false;
			default:
				// State 3 here means a moveNext call did not finish.
				ErrorLogger.reportError("hasNext called when the iterator is in the FAILED state.");
				return false;
		}
	}

	@Override
	public final Object next()
	{
		byte b = state;
		if (b == 1)
		{
			state = 0;
			return this.nextItem;
		}
		else
		{
			// Past the end, the miss is reported through Log2.noSuchElement and null is returned.
			if (b == 2 || !moveNext())
			{
				Log2.noSuchElement();
				return null;
			}
			state = 0;
			return this.nextItem;
		}
	}

	@Override
	public final void remove()
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}

/*
 * Interface whose reset and release default to doing nothing, so an implementation must supply
 * only the remaining abstract methods.
 */
package unnamed;

public interface TextBuffer
{
	default void reset()
	{
	}

	default void release()
	{
	}

	void clear();

	int length();

	int getCapacity();

	int getCharAt(int index);

	Format getItem(int byteOffset);

	void flush();

	void setScale(float scale);

	int indexOf(int value);

	void setEnabled(boolean enabled);

	Format getIterator();

	MediaGroup getSource();
}

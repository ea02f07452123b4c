/*
 * Loading this class runs NativeLibrary.ensureLoaded once; the constructor ignores its config.
 */
package unnamed;

public final class LibraryBackedFactory implements ComponentFactory
{
	static
	{
		NativeLibrary.ensureLoaded();
	}

	public LibraryBackedFactory(FactoryConfig param)
	{
	}
}

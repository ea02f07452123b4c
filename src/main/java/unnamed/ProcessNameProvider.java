/*
 * Singleton returning Application.getProcessName(), which needs API level 28 or higher. The
 * getClass call turns a null name into a NullPointerException.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameProvider {
	public static final ProcessNameProvider INSTANCE;

	static {
		INSTANCE = new ProcessNameProvider();
	}

	public final String getProcessName() {
		String processName = Application.getProcessName();
		processName.getClass();
		return processName;
	}

}

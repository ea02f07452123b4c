package unnamed;

import android.os.IBinder;

public final class ClientBinder extends BinderBase {

	// The service host this binder's calls are checked against.
	public ServiceHost service;

	public ClientBinder(IBinder binder, String str, byte coorTopEnum) {
		super(binder, str, coorTopEnum);
	}

}

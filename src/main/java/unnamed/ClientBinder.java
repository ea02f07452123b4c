package unnamed;

import android.os.IBinder;

public final class ClientBinder extends BinderBase {

	public ClientBinder(IBinder binder, String str, byte coorTopEnum) {
		super(binder, str, coorTopEnum);
	}

}

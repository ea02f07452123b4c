// Stand-in for Tag Manager's custom function evaluator proxy (a remote interface).
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;

public interface CustomEvaluatorProxy {
    void evaluate(String function, HashMap parameters) throws RemoteException;
}

// Stand-in for Firebase Functions' component registrar: the functions component is the app's one FirebaseFunctions
// stand-in (unnamed.Activities: no cloud functions here, every call fails).
package com.google.firebase.functions;

import unnamed.Activities;
import unnamed.ComponentContainer;

public class FunctionsRegistrar {
    public static Object a(Object liteExecutor, Object uiExecutor, ComponentContainer container) {
        return Activities.getInstance();
    }
}

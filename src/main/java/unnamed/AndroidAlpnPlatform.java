/*
 * Configures ALPN on a TLS socket through two reflected methods supplied at construction. One sets
 * a protocol-name array on the socket's SSLParameters, and the other reads the negotiated protocol
 * name back from the socket. configureAlpn builds the name list from AppProtocol values and writes
 * the parameters back. getSelectedProtocol returns the reflected call's String. If a reflective
 * call fails, the error goes to ErrorUtils.report, and the socket is left unchanged or null is
 * returned.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidAlpnPlatform extends TlsPlatform {

    public final Method setProtocolsMethod;
    public final Method getProtocolMethod;

    public AndroidAlpnPlatform(Provider provider, Method method, Method method2) {
        super(provider);
        this.setProtocolsMethod = method;
        this.getProtocolMethod = method2;
    }

    @Override
    public final void configureAlpn(SSLSocket sSLSocket, String str, List list) {
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AppProtocol protocol = (AppProtocol) it.next();
            // HTTP_1_0 is never offered, so a list of [HTTP_1_0, HTTP_1_1] yields only the
            // HTTP_1_1 name.
            if (protocol != AppProtocol.HTTP_1_0) {
                arrayList.add(protocol.protocolName);
            }
        }
        try {
            // The String[] is wrapped in an Object[] so invoke passes it as one argument rather
            // than spreading its elements.
            this.setProtocolsMethod.invoke(sSLParameters, new Object[]{(String[]) arrayList.toArray(new String[arrayList.size()])});
        } catch (IllegalAccessException e) {
            ErrorUtils.report(e);
            return;
        } catch (InvocationTargetException e2) {
            ErrorUtils.report(e2);
            return;
        }
        // This line is reached only after invoke succeeded, because each failure returns early and
        // leaves the socket's parameters as they were.
        sSLSocket.setSSLParameters(sSLParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        try {
            return (String) this.getProtocolMethod.invoke(sSLSocket, new Object[0]);
        } catch (IllegalAccessException e) {
            ErrorUtils.report(e);
            return null;
        } catch (InvocationTargetException e2) {
            ErrorUtils.report(e2);
            return null;
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}

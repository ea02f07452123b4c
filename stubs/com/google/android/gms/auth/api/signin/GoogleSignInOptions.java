// Stand-in for Google sign-in's options (play-services-auth isn't here) under the shrunk member names that its
// callers read: the scopes asked for (b), the account (c), whether an id token (d) or a server auth code (e) is asked
// for and whether the code is forced for a refresh token (f), the server client id (g), the hosted domain (A), the
// extensions (B: type and extension) and the log session id (I).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    // The scopes that the options name: an id token, games lite and games (distinct values: nothing here gives theirs).
    public static final Scope U = new Scope("id_token");
    public static final Scope X = new Scope("games_lite");
    public static final Scope Y = new Scope("games");

    public final int version;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final String A;
    public final ArrayList<Map.Entry<Object, Object>> B = new ArrayList<>();
    public final String I;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<?, ?> extensions, String logSessionId) {
        this.version = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.A = hostedDomain;
        for (Map.Entry<?, ?> entry : extensions.entrySet()) {
            B.add(new AbstractMap.SimpleEntry<Object, Object>(entry.getKey(), entry.getValue()));
        }
        this.I = logSessionId;
    }

    // The extensions by their type.
    public static HashMap p(List<Map.Entry<Object, Object>> extensions) {
        HashMap map = new HashMap();
        if (extensions != null) {
            for (Map.Entry<Object, Object> entry : extensions) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}

/*
 * Immutable value holding the tokens and the sets of permissions granted or denied, with equality,
 * hashing and text built from all four fields.
 */
package unnamed;

import java.util.Set;

/**
 * A class representing the login result.
 */
public final class LoginResult {

  public final AccessToken accessToken;
  public final AuthToken2 authenticationToken;
  public final Set recentlyGrantedPermissions;
  public final Set recentlyDeniedPermissions;

  public LoginResult(AccessToken accessToken, AuthToken2 authenticationToken, Set recentlyGrantedPermissions, Set recentlyDeniedPermissions) {
    this.accessToken = accessToken;
    this.authenticationToken = authenticationToken;
    this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    this.recentlyDeniedPermissions = recentlyDeniedPermissions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o instanceof LoginResult)) {
      LoginResult that = (LoginResult) o;
      // Only authenticationToken goes through ObjectEquality.equal; the other three fields are
      // dereferenced directly, so they must be non-null for equals to work.
      return accessToken.equals(that.accessToken)
              && ObjectEquality.equal(authenticationToken, that.authenticationToken)
              && recentlyGrantedPermissions.equals(that.recentlyGrantedPermissions)
              && recentlyDeniedPermissions.equals(that.recentlyDeniedPermissions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier chain in which a null token counts as 0; if every other hash is 1,
    // the steps give 31, 961, 29822 and finally 29823.
    int h = accessToken.hashCode() * 31;
    int h1 = (h + (authenticationToken == null ? 0 : authenticationToken.hashCode())) * 31;
    int h2 = (recentlyGrantedPermissions.hashCode() + h1) * 31;
    return recentlyDeniedPermissions.hashCode() + h2;
  }

  @Override
  public String toString() {
    return "LoginResult(accessToken=" + accessToken + ", authenticationToken=" + authenticationToken + ", recentlyGrantedPermissions=" + recentlyGrantedPermissions + ", recentlyDeniedPermissions=" + recentlyDeniedPermissions + ")";
  }
}

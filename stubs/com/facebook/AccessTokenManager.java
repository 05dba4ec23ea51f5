// Stand-in for the Facebook SDK's access token manager and its synthetic lambda.
package com.facebook;

public class AccessTokenManager {
    public static void e(AccessTokenManager manager, AccessToken.AccessTokenRefreshCallback callback) {
    }
}

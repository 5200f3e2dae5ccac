/*
 * Immutable user id and access token that chinaImpl builds from the channel's login JSON.
 */
package com.belnotec.yegameSdk.yegame.verify;

public class SDKToken {

    private final String userID, token;

    public SDKToken(String userID, String token) {
        this.userID = userID;
        this.token = token;
    }

    public String getUserID() { return userID; }
    public String getToken_bg() { return token; }
}

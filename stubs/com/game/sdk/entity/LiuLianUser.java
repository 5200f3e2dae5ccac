// Stand-in for the Liulian channel SDK's signed-in user.
package com.game.sdk.entity;

public class LiuLianUser {

    private final String userID, userName, userToken;

    public LiuLianUser(String userID, String userName, String userToken) {
        this.userID = userID;
        this.userName = userName;
        this.userToken = userToken;
    }

    public String getUserID() { return userID; }
    public String getUserName() { return userName; }
    public String getUserToken() { return userToken; }
}

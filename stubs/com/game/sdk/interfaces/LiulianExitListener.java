// Stand-in for the Liulian channel SDK's exit dialog listener.
package com.game.sdk.interfaces;

public interface LiulianExitListener {

    void onSuccess();
    void onCancel();
}

/*
 * Share request type with no fields; SDKCore.share only logs and ignores it.
 */
package com.belnotec.yegameSdk.yegame.param;

public class ShareParams {
}

// Stand-in for the fendatro host framework's plug-in states.
package com.fendatro.third;

public enum SDKState {
    StateInited, StateLogined
}

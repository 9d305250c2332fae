/*
 * Declares four callbacks, each passing the app a single string from the engine.
 */
package com.evmevex.boot;

// The callbacks through which the engine's native side calls the app.
public interface JniBridge {
    void onJniCall(String objName);

    void onJniCall2(String objName2);

    void onJniCallButtonPress(String uiName);

    void onSetActive(String msg);
}

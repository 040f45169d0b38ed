package com.solvobex.onesdk;

/**
 * The game side that OneSDK reports to: its threads and its message receiver.
 */
public interface OneGameListener {
    void runOnGLThread(Runnable runnable);

    void runOnJavaThread(Runnable runnable);

    /**
     * AppTest shows each message reaching the game as NativeCallBack.methodName(message).
     */
    void sendMessage(String methodName, String message);
}

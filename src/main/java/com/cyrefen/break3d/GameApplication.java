package com.cyrefen.break3d;

import android.app.Application;

/**
 * The game's Application; FakeApp extends it to add the real-name SDK's callbacks.
 */
public class GameApplication extends Application {
}

package com.solvobex.onesdk;

import android.content.Intent;
import android.os.Bundle;

/**
 * The activity events that OneSDK passes on to each manager.
 */
public interface IOneLifeCycle {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * True when the back press was handled.
     */
    boolean onBackPressed();

    void onNewIntent(Intent intent);

    /**
     * Returns true when the result was handled; a group returns true if any of its members handled
     * it.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

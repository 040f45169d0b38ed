/*
 * Passes the activity lifecycle out to a set of members that each subclass supplies through
 * members(). Every event calls members() afresh, so members registered or cleared between events
 * take effect at the next event. The two boolean events combine the members' answers with a
 * logical or.
 */
package com.solvobex.onesdk;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collection;

/**
 * A manager that passes every lifecycle event on to each of its members, in registration order.
 */
public abstract class OneLifeCycleGroup implements IOneLifeCycle {

    /**
     * Subclasses return their live collection rather than a copy, so each event reaches the
     * members registered at that moment.
     */
    protected abstract Collection<? extends IOneLifeCycle> members();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        for (IOneLifeCycle member : members()) {
            member.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (IOneLifeCycle member : members()) {
            member.onStart();
        }
    }

    @Override
    public void onResume() {
        for (IOneLifeCycle member : members()) {
            member.onResume();
        }
    }

    @Override
    public void onPause() {
        for (IOneLifeCycle member : members()) {
            member.onPause();
        }
    }

    @Override
    public void onStop() {
        for (IOneLifeCycle member : members()) {
            member.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (IOneLifeCycle member : members()) {
            member.onDestroy();
        }
    }

    /**
     * Every member is asked; true if any of them handled the press.
     */
    @Override
    public boolean onBackPressed() {
        boolean processed = false;
        for (IOneLifeCycle member : members()) {
            if (member.onBackPressed()) {
                processed = true;
            }
        }
        return processed;
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IOneLifeCycle member : members()) {
            member.onNewIntent(intent);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean processed = false;
        // There is no early exit. With three members answering false, true and false, all three
        // receive the result and the method returns true.
        for (IOneLifeCycle member : members()) {
            if (member.onActivityResult(requestCode, resultCode, data)) {
                processed = true;
            }
        }
        return processed;
    }
}

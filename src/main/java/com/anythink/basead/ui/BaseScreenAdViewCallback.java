/*
 * Relays screen ad events to the BaseScreenAdView it holds: a trigger calls the view's static show
 * handler, and completion refreshes view state before telling its event controller.
 */
package com.anythink.basead.ui;

import com.anythink.basead.ScreenAdEventHelper;

final class BaseScreenAdViewCallback implements ScreenAdEventHelper.Listener {
    final BaseScreenAdView outer;

    BaseScreenAdViewCallback(BaseScreenAdView screenAdView) {
        this.outer = screenAdView;
    }

    @Override
    public final void onTrigger() {
        BaseScreenAdView.onShow(this.outer);
    }

    @Override
    public final void onComplete() {
        // View state is updated first, then the controller is told of completion.
        this.outer.updateViewState();
        this.outer.eventController.complete();
    }
}

/*
 * Sends each click on the view it is set on to BaseScreenAdView's static close-click handler for
 * the held screen ad view.
 */
package com.anythink.basead.ui;

import android.view.View;

final class BaseScreenAdViewClickListener implements View.OnClickListener {
    final BaseScreenAdView outer;

    BaseScreenAdViewClickListener(BaseScreenAdView screenAdView) {
        this.outer = screenAdView;
    }

    @Override
    public final void onClick(View view) {
        BaseScreenAdView.onCloseClick(this.outer);
    }
}

/*
 * Each offset change recomputes the title's alpha from the app bar's scroll range alone, so no
 * state is kept between calls.
 */
package app.compress;

import com.google.android.material.appbar.AppBarLayout;

import com.zalneren.cleanup.business.compress.CompressListActivityView;

/**
 * Fades the list page's toolbar title in as the app bar collapses.
 */
public final class CompressListCallback implements AppBarLayout.OnOffsetChangedListener {
    public final CompressListActivityView view;

    public CompressListCallback(CompressListActivityView view) {
       this.view = view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 down to minus the range; with range 200 and offset -50 the
        // alpha is 50 / 200 = 0.25, and a zero range keeps the title transparent instead of
        // dividing by zero.
        view.binding().titleText.setAlpha(range == 0 ? 0f : Math.abs(verticalOffset) / (float) range);
    }
}

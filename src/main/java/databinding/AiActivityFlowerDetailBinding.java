/*
 * Holds the flower detail screen's views: a failure-layout stub, a toolbar, a ViewPager2 and next,
 * previous and share buttons, with getRoot returning the ConstraintLayout. Each pair of names is
 * final and set once in the constructor, so both names always point at the same view.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds ai_activity_flower_detail. The pager and its buttons are read under two names.
 */
public final class AiActivityFlowerDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ViewStub failLayoutStub;

    public final View pmBtnNext;

    public final View pmBtnPre;

    public final View pmBtnShare;

    public final ViewPager2 pmFlowerVp;

    public final View toolbar;

    public final View nextButton;

    public final View previousButton;

    public final View shareButton;

    public final ViewPager2 viewPager;

    /**
     * The trailing int is ignored; only the seven views are kept.
     */
    public AiActivityFlowerDetailBinding(ConstraintLayout rootView, ViewStub failLayoutStub, View pmBtnNext, View pmBtnPre, View pmBtnShare, ViewPager2 pmFlowerVp, View toolbar, int unused) {
        this.rootView = rootView;
        this.failLayoutStub = failLayoutStub;
        this.pmBtnNext = pmBtnNext;
        this.pmBtnPre = pmBtnPre;
        this.pmBtnShare = pmBtnShare;
        this.pmFlowerVp = pmFlowerVp;
        this.toolbar = toolbar;
        this.nextButton = pmBtnNext;
        this.previousButton = pmBtnPre;
        this.shareButton = pmBtnShare;
        this.viewPager = pmFlowerVp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds an already inflated guide overlay, whose root is a ConstraintLayout, into a holder of its
 * text views and a frame. bind requires six children in a set order and throws naming the first
 * absent id. It keeps four of them plus the root. The getters come in two name sets that return
 * the same three text views, plus the root through getGuideContainer.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.evtaza.comm.widget.StatusBar;
import com.zalneren.cleanup.R;

import androidx.viewbinding.ViewBinding;

public final class GuideBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView bottomInfoText;

    public final AppCompatTextView bottomTitleText;

    public final AppCompatTextView nextStepText;

    /**
     * A FrameLayout found under the viewStub id; it is stored and typed as a FrameLayout.
     */
    public final FrameLayout viewStub;

    public GuideBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView rTextView, AppCompatTextView rTextView2, AppCompatTextView rTextView3, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.bottomInfoText = rTextView;
        this.bottomTitleText = rTextView2;
        this.nextStepText = rTextView3;
        this.viewStub = frameLayout;
    }

    /**
     * The given view must itself be a ConstraintLayout, or the first cast throws. The layout must
     * also contain llInfo and statusBar, which are checked but not stored, followed by the three
     * text views and the frame.
     */
    public static GuideBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.llInfo;
        if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.statusBar;
            if (((StatusBar) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.tvBottomInfo;
                AppCompatTextView rTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (rTextView != null) {
                    id = R.id.tvBottomTitle;
                    AppCompatTextView rTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (rTextView2 != null) {
                        id = R.id.tvGoNextStep;
                        AppCompatTextView rTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (rTextView3 != null) {
                            id = R.id.viewStub;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                // The root is passed twice, so rootView and contentLayout are the
                                // same object, and getGuideContainer returns the same view as
                                // getRoot.
                                return new GuideBinding(constraintLayout, constraintLayout, rTextView, rTextView2, rTextView3, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, a layout lacking tvGoNextStep reaches here
        // with id equal to R.id.tvGoNextStep.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Returns contentLayout, which bind sets to the root, so this is the same view getRoot
     * returns.
     */
    public ConstraintLayout getGuideContainer() {
        return this.contentLayout;
    }

    public AppCompatTextView getTvBottomTitle() {
        return this.bottomTitleText;
    }

    public AppCompatTextView getTvBottomInfo() {
        return this.bottomInfoText;
    }

    public AppCompatTextView getTvGoNextStep() {
        return this.nextStepText;
    }

    /**
     * getBottomTitle, getBottomInfo and getGoNextStep return exactly the same views as
     * getTvBottomTitle, getTvBottomInfo and getTvGoNextStep. Either set can be used.
     */
    public AppCompatTextView getBottomTitle() {
        return this.bottomTitleText;
    }

    public AppCompatTextView getBottomInfo() {
        return this.bottomInfoText;
    }

    public AppCompatTextView getGoNextStep() {
        return this.nextStepText;
    }
}

/*
 * Inflates one layout into a root that can be attached to a parent, finds the button, back icon,
 * animation view and two texts by id, and wraps them. The single animation view is exposed under
 * three field names. The id variable tracks the lookup in progress, so a missing child stops the
 * chain and the exception names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pellenor.manager.charging.R;

/**
 * Binds fragment_clean_memory: the scan and clean animation (also read as lottieView and lottie),
 * the two text lines, the action button and back.
 */
public final class AppTrafficItemBinding implements ViewBinding {

    public final View rootView;
    public final TextView button;
    public final ImageView ivBack;
    public final LottieAnimationView lottieAnimate;
    public final LottieAnimationView lottieView;
    public final LottieAnimationView lottie;
    public final TextView tvBottom;
    public final TextView tvTop;

    public AppTrafficItemBinding(View rootView, TextView button, ImageView ivBack, LottieAnimationView lottieAnimate,
            TextView tvBottom, TextView tvTop) {
        this.rootView = rootView;
        this.button = button;
        this.ivBack = ivBack;
        this.lottieAnimate = lottieAnimate;
        // lottieView and lottie refer to the very same LottieAnimationView as lottieAnimate, not
        // to copies.
        this.lottieView = lottieAnimate;
        this.lottie = lottieAnimate;
        this.tvBottom = tvBottom;
        this.tvTop = tvTop;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AppTrafficItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params that parent
        // builds from the root's layout attributes; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_clean_memory, parent, false);
        // attachToParent true needs a non-null parent, or addView throws. The root is added before
        // the lookups, so if one of them fails the exception is thrown with root already inside
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run in the order button, iv_back, lottie_animate, tv_bottom, tv_top, and only
        // the first missing one is reported.
        int id = R.id.button;
        TextView button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack != null) {
                id = R.id.lottie_animate;
                LottieAnimationView lottieAnimate = ViewBindings.findChildViewById(root, id);
                if (lottieAnimate != null) {
                    id = R.id.tv_bottom;
                    TextView tvBottom = ViewBindings.findChildViewById(root, id);
                    if (tvBottom != null) {
                        id = R.id.tv_top;
                        TextView tvTop = ViewBindings.findChildViewById(root, id);
                        if (tvTop != null) {
                            return new AppTrafficItemBinding(root, button, ivBack, lottieAnimate, tvBottom, tvTop);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

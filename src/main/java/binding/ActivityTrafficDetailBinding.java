/*
 * Holds the traffic detail page's views for direct field access, with getRoot returning the outer
 * ConstraintLayout. The constructor only stores references and looks up or checks nothing. Its
 * three extra names come from the same arguments, so each pair always holds one object.
 */
package binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.comm.widget.StatusBar;

/**
 * Binds activity_traffic_detail. The detail group is also read as loading, the app icon as iv and
 * the screenshot preview include as capture.
 */
public final class ActivityTrafficDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final Group grDetail;
    public final AppCompatImageView ivAppIc;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivSave;
    public final AppTrafficItemBinding layoutShare;
    public final RecyclerView rv;
    public final StatusBar statusView;
    public final ConstraintLayout topArea;
    public final AppCompatTextView tvAboutUsTitle;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView txName;
    public final AppCompatTextView txTotal;
    public final Group loading;
    public final AppCompatImageView iv;
    public final AppTrafficItemBinding capture;

    /**
     * Arguments follow field order up to txTotal; the aliases take no parameters of their own.
     */
    public ActivityTrafficDetailBinding(ConstraintLayout rootView, Group grDetail, AppCompatImageView ivAppIc,
            AppCompatImageView ivBack, AppCompatImageView ivSave, AppTrafficItemBinding layoutShare, RecyclerView rv,
            StatusBar statusView, ConstraintLayout topArea, AppCompatTextView tvAboutUsTitle, AppCompatTextView tvTitle,
            AppCompatTextView txName, AppCompatTextView txTotal) {
        this.rootView = rootView;
        this.grDetail = grDetail;
        this.ivAppIc = ivAppIc;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.layoutShare = layoutShare;
        this.rv = rv;
        this.statusView = statusView;
        this.topArea = topArea;
        this.tvAboutUsTitle = tvAboutUsTitle;
        this.tvTitle = tvTitle;
        this.txName = txName;
        this.txTotal = txTotal;
        // Aliases are assigned from the parameters, so acting through one name acts on the other.
        // For example, hiding loading hides the detail group, and capture's preview is
        // layoutShare's.
        this.loading = grDetail;
        this.iv = ivAppIc;
        this.capture = layoutShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

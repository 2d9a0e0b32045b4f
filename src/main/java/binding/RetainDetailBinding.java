package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalneren.cleanup.widget.RetainRecyclerView;

/**
 * Binding of activity_retain_detail; RetainDetailView looks the views up and passes them in.
 */
public final class RetainDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout bottomArea;
    public final AppCompatTextView count;
    public final ConstraintLayout emptyBox;
    public final AppCompatImageView ivBack;
    public final RetainRecyclerView recyclerView;
    public final AppCompatTextView tvConfirm;
    public final AppCompatTextView tvSelector;

    public RetainDetailBinding(ConstraintLayout rootView, ConstraintLayout bottomArea, AppCompatTextView count,
                               ConstraintLayout emptyBox, AppCompatImageView ivBack, RetainRecyclerView recyclerView,
                               AppCompatTextView tvConfirm, AppCompatTextView tvSelector) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.count = count;
        this.emptyBox = emptyBox;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvSelector = tvSelector;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

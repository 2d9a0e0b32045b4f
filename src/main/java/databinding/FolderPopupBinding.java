package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_dt_app_history: the app list and the empty-traffic include.
 */
public final class FolderPopupBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final MainBinding emptyHolder;

    public FolderPopupBinding(ConstraintLayout rootView, RecyclerView recyclerView, MainBinding emptyHolder, int unused) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyHolder = emptyHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

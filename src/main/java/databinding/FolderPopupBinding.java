/*
 * Holds the views of one of two layouts, plus the kind that says which. Each constructor fills
 * only its own kind's fields and leaves the rest null, so check kind before using recyclerView,
 * emptyHolder or fragmentContainer. inflate only ever builds the kind 0 form.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenor.manager.charging.R;

/**
 * Binds one of two layouts, chosen by kind. Kind 0: activity_clean_memory, the container the clean
 * fragment goes into. Kind 1: fragment_dt_app_history, the app list and the empty-traffic include.
 * Fields of the other kind stay null.
 */
public final class FolderPopupBinding implements ViewBinding {

    public final View rootView;
    public final int kind;
    /**
     * These three are not final because each constructor sets only some of them.
     */
    public RecyclerView recyclerView;
    public MainBinding emptyHolder;
    public FrameLayout fragmentContainer;

    public FolderPopupBinding(View rootView, RecyclerView recyclerView, MainBinding emptyHolder, int kind) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyHolder = emptyHolder;
        this.kind = kind;
    }

    public FolderPopupBinding(View rootView, FrameLayout fragmentContainer, int kind) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FolderPopupBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached; the root has to be added
        // wherever it belongs.
        View root = inflater.inflate(R.layout.activity_clean_memory, null, false);
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
        if (fragmentContainer != null) {
            return new FolderPopupBinding(root, fragmentContainer, 0);
        }
        // Reached only when the container view is absent. The message gives the absent view's id
        // by its resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

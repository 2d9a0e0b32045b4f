package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenor.manager.charging.R;

/**
 * Binds activity_clean_memory: the container the clean fragment goes into.
 */
public final class FolderPopupBinding implements ViewBinding {

    public final View rootView;
    public final FrameLayout fragmentContainer;

    public FolderPopupBinding(View rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FolderPopupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_clean_memory, null, false);
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
        if (fragmentContainer != null) {
            return new FolderPopupBinding(root, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_compress_list_layout: the grid and its empty state. kind is not stored; the
 * page always passes 7.
 */
public final class FolderPopupBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout view;
    public final RecyclerView compressFragmentRv;
    public final ViewBinding compressListEmpty;

    public FolderPopupBinding(FrameLayout rootView, RecyclerView compressFragmentRv, ViewBinding compressListEmpty, int kind) {
        this.rootView = rootView;
        this.view = rootView;
        this.compressFragmentRv = compressFragmentRv;
        this.compressListEmpty = compressListEmpty;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

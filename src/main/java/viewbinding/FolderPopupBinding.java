package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_compress_normal, a compress list cell: the picture and the size it saves. kind is
 * not stored; the adapter always passes 9.
 */
public final class FolderPopupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView firstView;
    public final AppCompatTextView secondView;

    public FolderPopupBinding(ConstraintLayout rootView, ShapeableImageView firstView, AppCompatTextView secondView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

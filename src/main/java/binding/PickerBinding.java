/*
 * Holds the picker dialog's root, the FrameLayout that receives the picker, and its cancel and
 * confirm texts. There is no inflate or lookup here: the caller passes views it has already found,
 * and none of them is checked for null.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_picker_layout, made by TypefaceLoader kind 4: the wheel picker goes into
 * pickerContainer.
 */
public final class PickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout pickerContainer;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;

    public PickerBinding(FrameLayout rootView, FrameLayout pickerContainer, AppCompatTextView tvCancel, AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.pickerContainer = pickerContainer;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

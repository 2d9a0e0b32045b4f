package binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_picker_layout: the container the picker wheels go into, cancel and confirm.
 */
public final class PickerBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final FrameLayout pickerContainer;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;

    public PickerBinding(FrameLayout rootView, FrameLayout pickerContainer, AppCompatTextView tvCancel,
            AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.pickerContainer = pickerContainer;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

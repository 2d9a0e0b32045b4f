package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalneren.cleanup.R;

/**
 * Binding of dialog_picker_layout: the wheel picker goes into pickerContainer.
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

    public static PickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickerBinding bind(View view) {
        int id = 0;
        missing: {
            id = R.id.pickerContainer;
            FrameLayout pickerContainer = ViewBindings.findChildViewById(view, id);
            if (pickerContainer == null) {
                break missing;
            }
            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missing;
            }
            id = R.id.tvConfirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(view, id);
            if (tvConfirm == null) {
                break missing;
            }
            return new PickerBinding((FrameLayout) view, pickerContainer, tvCancel, tvConfirm);
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

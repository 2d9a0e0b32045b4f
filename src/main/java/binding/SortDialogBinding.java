/*
 * Inflates the sort dialog and finds its list, the start and end time rows and the OK button, then
 * returns them in one binding. inflate is the only place lookups happen; the constructor stores
 * the views and also points contentLayout at the root. The twelve lookups run in a fixed order and
 * stop at the first missing one, which the thrown exception names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalneren.cleanup.R;

/**
 * Binding of dialog_sort_type_layout; contentLayout is the root, whose height sizes the time picker.
 */
public final class SortDialogBinding implements ViewBinding {
    /**
     * The inflated root; contentLayout below refers to this same object.
     */
    public final ConstraintLayout rootView;
    public final RecyclerView recycleList;
    /**
     * The start and end times each have the same five views: a container, an info text, a detail
     * row, a time text and a clear icon.
     */
    public final FrameLayout flStartTime;
    public final AppCompatTextView tvStartTimeInfo;
    public final LinearLayout llStartTimeDetail;
    public final AppCompatTextView tvStartTime;
    public final AppCompatImageView ivStartClearTime;
    public final FrameLayout flEndTime;
    public final AppCompatTextView tvEndTimeInfo;
    public final LinearLayout llEndTimeDetail;
    public final AppCompatTextView tvEndTime;
    public final AppCompatImageView ivEndClearTime;
    public final AppCompatTextView tvSortOk;
    /**
     * Not a separate view. The constructor assigns rootView to it, so both fields always name the
     * same ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Takes thirteen views but sets fourteen fields, because contentLayout is taken from rootView
     * rather than passed in.
     */
    public SortDialogBinding(ConstraintLayout rootView, RecyclerView recycleList, FrameLayout flStartTime, AppCompatTextView tvStartTimeInfo, LinearLayout llStartTimeDetail, AppCompatTextView tvStartTime, AppCompatImageView ivStartClearTime, FrameLayout flEndTime, AppCompatTextView tvEndTimeInfo, LinearLayout llEndTimeDetail, AppCompatTextView tvEndTime, AppCompatImageView ivEndClearTime, AppCompatTextView tvSortOk) {
        this.rootView = rootView;
        this.recycleList = recycleList;
        this.flStartTime = flStartTime;
        this.tvStartTimeInfo = tvStartTimeInfo;
        this.llStartTimeDetail = llStartTimeDetail;
        this.tvStartTime = tvStartTime;
        this.ivStartClearTime = ivStartClearTime;
        this.flEndTime = flEndTime;
        this.tvEndTimeInfo = tvEndTimeInfo;
        this.llEndTimeDetail = llEndTimeDetail;
        this.tvEndTime = tvEndTime;
        this.ivEndClearTime = ivEndClearTime;
        this.tvSortOk = tvSortOk;
        // Aliasing the root keeps contentLayout non-null whenever rootView is, so code that
        // measures contentLayout measures the whole dialog.
        this.contentLayout = rootView;
    }

    /**
     * Inflated with a null parent and attachToRoot false, so the caller must set the root as
     * dialog content or add it to a container.
     */
    public static SortDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_sort_type_layout, null, false);
        // id tracks the lookup in progress and still holds it after break missing. For example, if
        // tvStartTime is absent, the four lookups before it succeed, id becomes R.id.tvStartTime,
        // and the message names that view.
        int id = 0;
        missing: {
            id = R.id.recycleList;
            RecyclerView recycleList = ViewBindings.findChildViewById(view, id);
            if (recycleList == null) {
                break missing;
            }
            id = R.id.flStartTime;
            FrameLayout flStartTime = ViewBindings.findChildViewById(view, id);
            if (flStartTime == null) {
                break missing;
            }
            id = R.id.tvStartTimeInfo;
            AppCompatTextView tvStartTimeInfo = ViewBindings.findChildViewById(view, id);
            if (tvStartTimeInfo == null) {
                break missing;
            }
            id = R.id.llStartTimeDetail;
            LinearLayout llStartTimeDetail = ViewBindings.findChildViewById(view, id);
            if (llStartTimeDetail == null) {
                break missing;
            }
            id = R.id.tvStartTime;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(view, id);
            if (tvStartTime == null) {
                break missing;
            }
            // The clear icons are required as well; a layout without ivStartClearTime fails here
            // even if every text view exists.
            id = R.id.ivStartClearTime;
            AppCompatImageView ivStartClearTime = ViewBindings.findChildViewById(view, id);
            if (ivStartClearTime == null) {
                break missing;
            }
            id = R.id.flEndTime;
            FrameLayout flEndTime = ViewBindings.findChildViewById(view, id);
            if (flEndTime == null) {
                break missing;
            }
            id = R.id.tvEndTimeInfo;
            AppCompatTextView tvEndTimeInfo = ViewBindings.findChildViewById(view, id);
            if (tvEndTimeInfo == null) {
                break missing;
            }
            id = R.id.llEndTimeDetail;
            LinearLayout llEndTimeDetail = ViewBindings.findChildViewById(view, id);
            if (llEndTimeDetail == null) {
                break missing;
            }
            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(view, id);
            if (tvEndTime == null) {
                break missing;
            }
            id = R.id.ivEndClearTime;
            AppCompatImageView ivEndClearTime = ViewBindings.findChildViewById(view, id);
            if (ivEndClearTime == null) {
                break missing;
            }
            id = R.id.tvSortOk;
            AppCompatTextView tvSortOk = ViewBindings.findChildViewById(view, id);
            if (tvSortOk == null) {
                break missing;
            }
            // Reached only when all twelve lookups returned non-null; the cast assumes a
            // ConstraintLayout root.
            return new SortDialogBinding((ConstraintLayout) view, recycleList, flStartTime, tvStartTimeInfo, llStartTimeDetail, tvStartTime, ivStartClearTime, flEndTime, tvEndTimeInfo, llEndTimeDetail, tvEndTime, ivEndClearTime, tvSortOk);
        }
        // Runs only after a break; getResourceName turns the failed int id into a readable name.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

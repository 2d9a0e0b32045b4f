package binding;

import android.view.View;

/**
 * Ids of views that the hand-kept R classes don't list, looked up by name in the compiled table.
 */
final class ViewIds {
    private ViewIds() {}

    static int idOf(View view, String name) {
        return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
    }
}

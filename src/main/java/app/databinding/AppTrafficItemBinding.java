package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_app_traffic_item, one app's row of traffic.
 */
public final class AppTrafficItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView appDataUsage;
    public final ImageView appIcon;
    public final TextView appName;
    public final ImageView arrowIcon;
    public final Group btnDetail;
    public final TextView checkDetails;

    public AppTrafficItemBinding(ConstraintLayout rootView, TextView appDataUsage, ImageView appIcon, TextView appName,
            ImageView arrowIcon, Group btnDetail, TextView checkDetails, int unused) {
        this.rootView = rootView;
        this.appDataUsage = appDataUsage;
        this.appIcon = appIcon;
        this.appName = appName;
        this.arrowIcon = arrowIcon;
        this.btnDetail = btnDetail;
        this.checkDetails = checkDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

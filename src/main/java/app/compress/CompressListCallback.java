package app.compress;

import app.compress.listener.OnCompressListener;

import com.zalneren.cleanup.business.compress.CompressListActivityView;

/**
 * Declares no methods of its own; it only keeps the list view.
 */
public final class CompressListCallback implements OnCompressListener {
    public final CompressListActivityView view;

    public CompressListCallback(CompressListActivityView view) {
       this.view = view;
    }
}

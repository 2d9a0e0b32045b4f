// Stand-in for Aliyun number auth's AbstractPnsViewDelegate (not served): binds a custom layout of the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    /**
     * Takes the inflated custom layout and lets the delegate bind it.
     */
    public void attach(View root) {
        rootView = root;
        onViewCreated(root);
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}

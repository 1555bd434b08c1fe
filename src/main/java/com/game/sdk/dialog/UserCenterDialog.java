/*
 * Dialog fragment whose whole view is the llhy_user_center layout, looked up by name in the host
 * app's resources at run time.
 */
package com.game.sdk.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.sdk.util.RUtil;

/**
 * 用户中心，点击浮点球时打开
 */
public class UserCenterDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(RUtil.getRInfo(getActivity(), "llhy_user_center", "layout"), container, false);
    }
}

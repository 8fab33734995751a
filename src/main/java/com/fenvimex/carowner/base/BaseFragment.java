package com.fenvimex.carowner.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base for the app's fragments: keeps the host activity in {@code activity} from onAttach on, so it
 * is set before onCreateView.
 */
public class BaseFragment extends Fragment {
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}

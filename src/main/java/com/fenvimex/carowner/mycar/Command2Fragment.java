/*
 * Shows the second page of car commands: six image buttons, each of which opens a ControlDialog
 * with the car ID from the fragment arguments and one BaseConstant command. onCreateView inflates
 * the layout, binds the views with ButterKnife and reads "CarID". onClick then picks the command
 * from the tapped view's id.
 */
package com.fenvimex.carowner.mycar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.base.BaseFragment;
import com.fenvimex.carowner.dialog.ControlDialog;

public class Command2Fragment extends BaseFragment {
    View view;
    @BindView(R.id.carFind)
    ImageView carFind;
    @BindView(R.id.carClose)
    ImageView carClose;
    @BindView(R.id.carOpen)
    ImageView carOpen;
    @BindView(R.id.carOilOpen)
    ImageView carOilOpen;
    @BindView(R.id.carOilClose)
    ImageView carOilClose;
    @BindView(R.id.stop)
    ImageView stop;
    /**
     * Filled once in onCreateView and passed unchanged to every dialog. It is null if the
     * arguments carry no "CarID".
     */
    String CarID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_command2, container, false);
        ButterKnife.bind(this, view);
        // This needs arguments to have been set before the view is created, as
        // ControlCarActivity.InitViewPager does.
        CarID = getArguments().getString("CarID");
        return view;
    }

    @OnClick({R.id.carFind, R.id.carClose, R.id.carOpen, R.id.carOilOpen, R.id.carOilClose, R.id.stop})
    public void onClick(View view) {
        // Only the six bound ids reach this switch. The second ControlDialog argument is always
        // null.
        switch (view.getId()) {
            case R.id.carFind:
                new ControlDialog(activity, null, CarID, BaseConstant.carFind).show();
                break;
            case R.id.carClose:
                new ControlDialog(activity, null, CarID, BaseConstant.carClose).show();
                break;
            case R.id.carOpen:
                new ControlDialog(activity, null, CarID, BaseConstant.carOpen).show();
                break;
            case R.id.carOilOpen:
                new ControlDialog(activity, null, CarID, BaseConstant.carOilOpen).show();
                break;
            case R.id.carOilClose:
                new ControlDialog(activity, null, CarID, BaseConstant.carOilClose).show();
                break;
            // The view id stop maps to the constant carStop. In every other case the id name and
            // the constant name match.
            case R.id.stop:
                new ControlDialog(activity, null, CarID, BaseConstant.carStop).show();
                break;
        }
    }
}

/*
 * Shows one page of five image buttons, and each button opens a ControlDialog for the car whose ID
 * arrives in the fragment arguments under "CarID". onCreateView inflates the layout, binds the
 * views with ButterKnife and reads the ID. onClick then maps the tapped view's id to one
 * BaseConstant command and hands both the ID and the command to the dialog.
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

public class Command1Fragment extends BaseFragment {
    private View view;
    String CarID;
    @BindView(R.id.carStart)
    ImageView carStart;
    @BindView(R.id.carDoorOpen)
    ImageView carDoorOpen;
    @BindView(R.id.carDoorClose)
    ImageView carDoorClose;
    @BindView(R.id.carTrunkClose)
    ImageView carTrunkClose;
    @BindView(R.id.carTrunkOpen)
    ImageView carTrunkOpen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_command1, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must return a bundle here, so the fragment has to be given arguments
        // before it is shown. If the bundle has no "CarID", CarID stays null and every dialog
        // receives that null.
        CarID = getArguments().getString("CarID");
        return view;
    }

    /**
     * ButterKnife sends clicks from these five ids to this method through
     * Command1Fragment_ViewBinding.
     */
    @OnClick({R.id.carStart, R.id.carDoorOpen, R.id.carDoorClose, R.id.carTrunkClose, R.id.carTrunkOpen})
    public void onClick(View view) {
        // The cases differ only in the command constant, and the second ControlDialog argument is
        // null in every case. An id outside the five matches no case, so nothing happens.
        switch (view.getId()) {
            case R.id.carStart:
                new ControlDialog(activity, null, CarID, BaseConstant.carStart).show();
                break;
            case R.id.carDoorOpen:
                new ControlDialog(activity, null, CarID, BaseConstant.carDoorOpen).show();
                break;
            case R.id.carDoorClose:
                new ControlDialog(activity, null, CarID, BaseConstant.carDoorClose).show();
                break;
            case R.id.carTrunkClose:
                new ControlDialog(activity, null, CarID, BaseConstant.carTrunkClose).show();
                break;
            case R.id.carTrunkOpen:
                new ControlDialog(activity, null, CarID, BaseConstant.carTrunkOpen).show();
                break;
        }
    }
}

/*
 * Shows one car's control screen for the ID passed in the launching Intent extra "CarID". onCreate
 * binds the views, builds a two-page ViewPager of command fragments that share that ID, and then
 * requests the car's OBD data through MyApp.requestData while a loading indicator shows.
 * GetCarOdbDataListener dismisses the indicator and then either fills three text fields or, on the
 * otherLogin code, shows the message and logs out. Page changes switch the car_ctrl_right image
 * and the two radio buttons that mark the current page.
 */
package com.fenvimex.carowner.mycar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetCarOdbDataReq;
import com.fenvimex.carowner.responbean.GetCarOdbDataRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

import java.util.ArrayList;

public class ControlCarActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.LeftTimeTxt)
    TextView LeftTimeTxt;
    @BindView(R.id.LeftTime)
    TextView LeftTime;
    @BindView(R.id.Speed)
    TextView Speed;
    @BindView(R.id.Voltage)
    TextView Voltage;
    @BindView(R.id.Electricity)
    TextView Electricity;
    @BindView(R.id.OilValue)
    TextView OilValue;
    @BindView(R.id.Mileage)
    TextView Mileage;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.car_ctrl_right)
    ImageView carCtrlRight;
    @BindView(R.id.dang1)
    RadioButton dang1;
    @BindView(R.id.dang2)
    RadioButton dang2;
    @BindView(R.id.returnCar)
    TextView returnCar;
    @BindView(R.id.renewCar)
    TextView renewCar;
    /**
     * The pages in order. MyPagerAdapter reads this list, so its size is the page count, which is
     * two after InitViewPager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_car);
        // Binding has to come before InitViewPager and GetCarOdbData, because both use bound
        // fields.
        ButterKnife.bind(this);
        title.setText(getString(R.string.app_name));
        InitViewPager();
        GetCarOdbData();
    }

    private void GetCarOdbData() {
        // onResponse dismisses this indicator first, whatever the response says.
        LoadingTools.showLoading(this).show();
        GetCarOdbDataReq req = new GetCarOdbDataReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        // This reads the same Intent extra that InitViewPager hands to the fragments, so the data
        // and the commands concern one car.
        req.CarID = getIntent().getStringExtra("CarID");
        MyApp.getInstance().requestData(req, new GetCarOdbDataListener(), new RequestErrorListener(this));
    }

    /**
     * An inner, non-static class, so it can write to the activity's bound views and pass
     * ControlCarActivity.this to the toast and to logout.
     */
    class GetCarOdbDataListener implements Response.Listener<GetCarOdbDataRsp> {

        @Override
        public void onResponse(GetCarOdbDataRsp response) {
            LoadingTools.dismissLoading();
            // Success needs IsOk and a MsgCode equal to requestSucces. The fields used do not
            // match the data they show: Speed gets the voltage, Voltage gets the GPS state and
            // Electricity gets the network state.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                Speed.setText("电压(v)：  " + response.ReturnData.Voltage);
                // A Gps value of 2 shows "有" (present), and any other value shows "无". Network
                // works the same way: 2 shows online and anything else shows offline.
                Voltage.setText("GPS定位：  " + (response.ReturnData.Gps == 2 ? "有" : "无"));
                Electricity.setText("网络在线：  " + (response.ReturnData.Network == 2 ? "在线" : "不在线"));
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(ControlCarActivity.this, response.MsgContent);
                MyApp.getInstance().logout(ControlCarActivity.this);
            }
        }
    }

    /**
     * Command1Fragment and Command2Fragment fill pages 0 and 1.
     */
    public void InitViewPager() {
        Bundle bundle = new Bundle();
        // Both pages read this same "CarID" argument in onCreateView.
        bundle.putString("CarID", getIntent().getStringExtra("CarID"));
        Fragment fragment1 = new Command1Fragment();
        fragment1.setArguments(bundle);
        mFragments.add(fragment1);
        Fragment fragment2 = new Command2Fragment();
        fragment2.setArguments(bundle);
        mFragments.add(fragment2);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The car_ctrl_right image shows only on page 0 and is removed from the layout
                // (GONE) on page 1.
                carCtrlRight.setVisibility(0 == position ? View.VISIBLE : View.GONE);
                // Only the checked radio button shows its page number. For example, selecting page
                // 1 checks dang2, sets its text to "2" and clears the text of dang1. With two
                // pages, no other position occurs.
                switch (position) {
                    case 0:
                        dang1.setChecked(true);
                        dang1.setText("1");
                        dang2.setText("");
                        break;
                    case 1:
                        dang2.setChecked(true);
                        dang1.setText("");
                        dang2.setText("2");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.back, R.id.returnCar, R.id.renewCar,R.id.rbt})
    public void onClick(View view) {
        // Of the four bound ids, only back runs an action: it closes the screen with finish().
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.returnCar:

                break;
            case R.id.renewCar:

                break;
            case R.id.rbt:

                break;
        }
    }

    /**
     * Serves the fragment instances built in InitViewPager, returning the same object for a
     * position each time it is asked.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets an empty title.
            return "";
        }
    }
}

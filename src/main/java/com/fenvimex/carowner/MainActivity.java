/*
 * Hosts three tab fragments (car, orders, user) in R.id.content, switches between them from a
 * radio group, and exits only on a second back press within two seconds. Each fragment is tagged
 * with its radio button's id as a string. This lets the checked-change listener find existing
 * fragments through the FragmentManager, hide all of them, then show or lazily add the selected
 * one in one transaction.
 */
package com.fenvimex.carowner;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.mycar.MyCarFragment;
import com.fenvimex.carowner.myorder.MyOrderFragment;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.user.UserFragment;

public class MainActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private RadioButton myCar;
    private RadioButton myOrder;
    private RadioButton user;
    private Fragment fragmentMyCar;
    private Fragment fragmentMyOrder;
    private Fragment fragmentUser;
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press only shows
     * the toast.
     */
    long backPress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        radioGroup=findViewById(R.id.radioGroup);
        myCar=findViewById(R.id.car);
        myOrder=findViewById(R.id.order);
        user=findViewById(R.id.user);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Fragments are looked up by tag on every change rather than taken from the
                // fields, so fragments the manager restored after recreation are found too.
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction transaction=fragmentManager.beginTransaction();
                //找到需要隐藏的fragment
                fragmentMyCar=fragmentManager.findFragmentByTag(String.valueOf(myCar.getId()));
                fragmentMyOrder=fragmentManager.findFragmentByTag(String.valueOf(myOrder.getId()));
                fragmentUser=fragmentManager.findFragmentByTag(String.valueOf(user.getId()));
                //隐藏
                if(fragmentMyCar!=null){
                    transaction.hide(fragmentMyCar);
                }
                if(fragmentMyOrder!=null){
                    transaction.hide(fragmentMyOrder);
                }
                if(fragmentUser!=null){
                    transaction.hide(fragmentUser);
                }
                // The selected tab is shown if it exists, or added under its tag if not; hiding
                // happens earlier in the same transaction, so only the selected tab stays visible.
                switch (i){
                    case R.id.car:
                        if(fragmentMyCar==null){
                            fragmentMyCar=new MyCarFragment();
                            transaction.add(R.id.content,fragmentMyCar,String.valueOf(myCar.getId()));
                        }else {
                            transaction.show(fragmentMyCar);
                        }
                        break;
                    case R.id.order:
                        if(fragmentMyOrder==null){
                            fragmentMyOrder=new MyOrderFragment();
                            transaction.add(R.id.content,fragmentMyOrder,String.valueOf(myOrder.getId()));
                        }else {
                            transaction.show(fragmentMyOrder);
                        }
                        break;
                    case R.id.user:
                        if(fragmentUser==null){
                            fragmentUser=new UserFragment();
                            transaction.add(R.id.content,fragmentUser,String.valueOf(user.getId()));
                        }else {
                            transaction.show(fragmentUser);
                        }
                        break;

                }
                transaction.commit();
            }
        });
        // Skipped on recreation, when the manager has already restored the fragments. The car
        // fragment gets the car button's tag so the listener can later find and hide it.
        if(savedInstanceState==null){
            FragmentManager fragmentManager=getSupportFragmentManager();
            Fragment fragment=new MyCarFragment();
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.replace(R.id.content,fragment,String.valueOf(myCar.getId()));
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == event.KEYCODE_BACK){
            onBackPress();
        }
        return false;
    }

    void onBackPress(){
        // Exits only if this press comes within 2000 ms of the previous one; presses 1500 ms apart
        // exit, while presses 2500 ms apart just show the toast again.
        if(backPress+2000>System.currentTimeMillis()){
            super.onBackPressed();
        }else {
            ToastUtil.Toast(this,"再次点击退出应用");
        }
        // Updated on every press, whether or not it exits, so the window is measured from the
        // latest press.
        backPress=System.currentTimeMillis();
    }
}

/*
 * Static helpers that start three view animations: an endless vertical bob, an endless spin about
 * the view's centre, and a two-stage effect that pulses the scale, then slides the view down and
 * fades it out. Each method works only on the view passed in and keeps no state between calls. The
 * two-stage effect chains its stages through end listeners and restores alpha and translation when
 * it finishes, so it can be run again on the same view.
 */
package com.fenvimex.carowner.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimUtils {

    //上下往复移动
    public static void doTopBottomAnim(View view) {
        // Hidden views are left untouched, so calling this on a GONE or INVISIBLE view starts
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Clears any view animation first so an earlier one does not run on top of this one.
        view.clearAnimation();
        //Y轴平移
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", -10, 10, -10);
        //一直往复重复动画
        anim.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE the keyframes -10, 10, -10 play forward and then backward, looping forever
        // until the view's animation is cancelled.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setDuration(1500);
        anim.start();
    }

    //进行旋转动画
    public static void doRotationAnim(View v) {
        RotateAnimation anim = new RotateAnimation(0f, +3600000, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//创建RotateAniamtion对象，
                                                        //以自身中心为旋转中心
        anim.setDuration(3000000); //设置旋转时间3000秒
        // A linear interpolator keeps the speed constant: 3600000 degrees over 3000000 ms is 1.2
        // degrees per ms, about 3.3 turns per second.
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(RotateAnimation.RESTART);
               //开始执行动画
        v.startAnimation(anim);  //控件执行动画
    }

    //完全显示并缩放透明消失
    public static void doZoomAnim(final View mView) {

        if (mView.getVisibility() != View.VISIBLE) {
            mView.setVisibility(View.VISIBLE);
        }

        // The scale keyframes pulse between 1x and 2x three times and end at 1x, so no scale reset
        // is needed afterwards.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mView, "scaleX", 1.0f, 2.0f, 1.0f,2.0f, 1.0f,2.0f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mView, "scaleY", 1.0f, 2.0f, 1.0f,2.0f, 1.0f,2.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY); //设置ObjectAnimator一起执行
        set.setDuration(4000);
        //平移
        final float mm = mView.getTranslationY();
        // Eight evenly spaced keyframes move the view 700 pixels down from its start while it
        // fades.
        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(mView, "translationY", mm,mm + 100, mm + 200,mm + 300,mm + 400,mm + 500,mm + 600, mm + 700);
        //透明度
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mView, "alpha", 1.0f, 0.0f);
        final AnimatorSet animatorEnd = new AnimatorSet();
        animatorEnd.play(animatorTranslateY).with(animatorAlpha);
        animatorEnd.setDuration(2500);
        //监听动画事件
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The slide-and-fade stage starts only after the 4000 ms scale stage ends, so the
                // full effect lasts about 6.5 seconds.
                animatorEnd.start();
            }
        });

        //监听动画事件
        animatorEnd.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mView.setVisibility(View.GONE);
                //放缩动画结束之后 GONE掉
                mView.clearAnimation();
                // Alpha and translation are reset while the view is GONE, so it shows normally the
                // next time it is made visible.
                mView.setAlpha(1.0f); //透明度初始化
                mView.setTranslationY(mm);//translationY还原
            }

        });
        set.start();

    }
}

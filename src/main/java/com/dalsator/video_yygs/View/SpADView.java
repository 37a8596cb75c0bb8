/*
 * Shows a splash ad inside this FrameLayout for the splash screen activity. showSplashAd asks
 * AdShownTracker whether to proceed, builds a listener, creates the ad with a 5000 ms load
 * timeout, then shows a cached ad at once or starts a load. The splashAd field is shared: the
 * method assigns it and the listener reads it when a load finishes. Dismissal, load timeout and a
 * no-ad error each move the activity on to MainActivity.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.SplashScreenActivity;
import com.dalsator.video_yygs.Util.AdShownTracker;

public class SpADView extends FrameLayout {

    public SpADView(@NonNull Context context)
    {
        super(context);
    }
    public SpADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpADView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaced on each showSplashAd call; it is assigned before loadAd runs, so onAdLoaded finds
     * it set.
     */
    public ATSplashAd splashAd = null;
    public void showSplashAd(final SplashScreenActivity activity) {
        // 检查是否应该显示广告
        if (!AdShownTracker.shouldShowAd(activity)) {
            // On this early return nothing is loaded and no navigation to MainActivity is started
            // from this view.
            return;
        }

        ATSplashExListener splashListener = new ATSplashExListener() {
            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                splashAdExtraInfo.getDismissType();

                // 在此处执行开屏关闭后的动作
                activity.startActivity(MainActivity.class,true);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdLoadTimeout() {
                // 开屏广告加载超时，直接跳转
                activity.startActivity(MainActivity.class,true);
            }

            @Override
            public void onNoAdError(AdError adError) {
                // 开屏广告加载失败，直接跳转
                activity.startActivity(MainActivity.class,true);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // 未超时且页面未结束时展示广告
                if (!isTimeout && !activity.isFinishing()) {
                    if (splashAd != null) {
                        // Uses this view as the container the ad is drawn into.
                        splashAd.show(activity, SpADView.this);
                    }
                }
            }
        };
        //初始化开屏广告位
        /**
         * activity 上下文
         * placementId 广告位Id
         * callback 广告状态回调
         * 广告加载超时时间，单位是毫秒
         */
        splashAd = new ATSplashAd(activity, "1", splashListener, 5000);

        // With a cached ad, show runs at once and loadAd is not called; otherwise the load result
        // arrives through the listener callbacks above.
        if (splashAd.isAdReady()) {
            // 已有缓存，直接展示
            splashAd.show(activity, this);
        } else {
            // 没有广告缓存，加载广告
            SpADView.this.splashAd.loadAd();

        }
    }
}

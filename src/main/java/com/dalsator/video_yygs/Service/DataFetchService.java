/*
 * Background service that loads the featured data through PublicPersenter and keeps the returned
 * JSON in App.class_json. onCreate builds the presenter, whose callback does the storing, and
 * issues a first load; each onStartCommand issues another load on a new thread.
 */
package com.dalsator.video_yygs.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;

public class DataFetchService extends Service {
    public PublicPersenter presenter;

    public final void cleanup() {
    }

    public final void startFetchThread() {
        new Thread(this::fetchData).start();
    }

    public final void initPresenter() {
        presenter = new PublicPersenter(new PublicView() {
            @Override
            public void onSuccess(String class_json, int what) {
                // Each successful load replaces the previous value and ignores the what code;
                // error and loading callbacks do nothing, so a failed load leaves the last value
                // in place.
                App.class_json = class_json;
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void showLoading() {
            }
        }, this);
        presenter.loadFeatured();
    }

    public final void fetchData() {
        presenter.loadFeatured();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initPresenter();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startFetchThread();
        // If the process is killed, the system does not restart this service until a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Provides the common base for this app's screens. onCreate applies dark mode before the activity
 * is created, inflates the layout that intiLayout returns, binds ButterKnife views, and calls
 * initView and then initData before registering the screen with ActivityRegistry. onDestroy closes
 * any loading dialog and unregisters the screen. Each onResume ends the screen when ProxyChecker
 * reports an active proxy. The class also offers helpers for toasts, a single loading dialog,
 * hiding the keyboard, a batch permission request, and navigation that can finish the current
 * screen.
 */
package com.dalsator.video_yygs.Base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.ActivityRegistry;
import com.dalsator.video_yygs.Util.ProxyChecker;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Set to this activity in onCreate and null before then, so showToast, show, setPermissions
     * and the navigation helpers that read it work only after onCreate has run.
     */
    public Context mContext;

    // 显示的toast
    private Toast mLogToast;

    /**
     * The whole array is requested in one batch by setPermissions.
     */
    String[] mPermissions = {
            "android.permission.CAMERA",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.REQUEST_INSTALL_PACKAGES"
    };

    Dialog dialog;
    /**
     * Holds the loading dialog created by show(), or null when none is open.
     */
    AlertDialog alertDialog;


    /**
     * 检查应用程序是否可以覆盖显示层
     */
    public static boolean canDrawOverlays(Context context) {
        // A static check, so callers need no instance; Settings.canDrawOverlays is available from
        // API level 23.
        return Settings.canDrawOverlays(context);
    }


    /**
     * Only the dialog from the latest show() call is tracked; show() closes an earlier one first.
     * Clearing the field makes repeat calls do nothing.
     */
    public void dismiss() {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }

    }


    /**
     * @param view 必须要当前显示的view
     *             隐藏键盘
     */
    public void hintKeyBoards(View view) {
        // The view's window token tells the input method which window's keyboard to hide, so the
        // view must be attached to the window that is showing.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 布局id
     */
    public abstract int intiLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 取消上一个toast并显示新的toast
     */
    public void logAndToast(String message) {
        // Cancelling the previous toast makes quick successive messages replace each other instead
        // of queueing up one after another.
        if (mLogToast != null) {
            mLogToast.cancel();
        }
        mLogToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        mLogToast.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies is already in
        // place when the layout is inflated.
        DarkModeUtils.getInstance(this).applyTo(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be inflated before ButterKnife.bind, which looks its views up in it;
        // initView then runs before initData, so data loading can rely on bound views.
        setContentView(intiLayout());
        ButterKnife.bind(this);
        initView();
        initData();
        // Registered only after the subclass hooks have returned; onDestroy removes the same
        // instance.
        ActivityRegistry.getInstance().addActivity(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes a loading dialog that is still open, so it is not left attached to a window that
        // is being destroyed.
        dismiss();

        ActivityRegistry.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, including a return from another screen, and finish ends
        // only this activity.
        if (ProxyChecker.isProxyActive(this)) {
            //检测到代理
            showToast("请关闭vpn 代理使用");
            finish();
        }
    }

    /**
     * 以数组的方式，集体请求权限
     */
    public void setPermissions() {
        // A partial grant shows only a warning toast and a denial shows another one; nothing here
        // retries the request or stops the screen.
        XXPermissions.with(mContext)
                .permission(mPermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            showToast("部分权限被拒绝，可能会影响你的使用！");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showToast("权限被拒绝,将无法使用！");
                    }
                });
    }

    /**
     * 显示等待
     */
    public void show(String msg) {
        // Skips showing a dialog on a screen that is already closing.
        if (!isFinishing()) {
            dismiss();
            alertDialog = new AlertDialog.Builder(mContext, R.style.dialogs).create();
            View inflate = View.inflate(this, R.layout.dialog_loading, null);
            TextView title = inflate.findViewById(R.id.title);
            title.setText(msg);
            // Back cannot close this dialog, so it stays up until dismiss() is called or the
            // screen is destroyed.
            alertDialog.setCancelable(false);
            alertDialog.setView(inflate);
            alertDialog.show();
        }
    }

    /**
     * 显示toast
     */
    public void showToast(String msg) {
        // Messages that StringUtil.isEmpty flags are dropped without showing a toast.
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转Activity
     */
    public void startActivity(Class<? extends Activity> clz, boolean isfinish) {
        // With isfinish true, the new screen is started first and this one is finished right
        // after.
        startActivity(new Intent(mContext, clz));
        if (isfinish) {
            finish();
        }
    }

    public void startActivityResult(Class<? extends Activity> clz, boolean isfinish) {
        // Both result variants use request code 100, so onActivityResult tells them apart only by
        // their result data.
        startActivityForResult(new Intent(mContext, clz), 100);
        if (isfinish) {
            finish();
        }
    }

    public void startActivity(Activity activity, boolean isfinish) {
        // Only the class of the given instance is used, and a fresh instance of that class is
        // launched.
        startActivity(new Intent(mContext, activity.getClass()));
        if (isfinish) {
            finish();
        }
    }

    public void startActivityResult(Class<? extends Activity> clz, Bundle bundle, boolean isfinish) {
        Intent intent = new Intent(mContext, clz);
        // The extras of the bundle are copied into the intent before it is sent with request code
        // 100.
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
        if (isfinish) {
            finish();
        }
    }

    public void startActivity(Class<? extends Activity> clz, Bundle bundle, boolean isfinish) {
        Intent intent = new Intent(mContext, clz);
        // A null bundle is allowed here and simply sends no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }
}

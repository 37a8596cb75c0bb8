/*
 * Provides the common base for content fragments. onAttach stores the host activity as context,
 * onCreateView inflates the layout that getLayoutId returns and binds ButterKnife to it, and
 * onActivityCreated then runs initView followed by initData. Each of the three hooks starts a
 * chain of overridable methods, where each default calls the next name and the chain ends in an
 * empty body or in 0. The class also keeps at most one loading dialog, which it closes on destroy,
 * and offers toast and navigation helpers.
 */
package com.dalsator.video_yygs.Base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

/**
 * Fragment公共部分
 */
public abstract class BaseFrgment extends Fragment {
    /**
     * Both fields are set to getActivity() in onAttach and stay null before the fragment is
     * attached.
     */
    public Context context;
    public Context mContext;
    public Activity activity;
    /**
     * Holds the open loading dialog, or null when none is shown.
     */
    public AlertDialog loadingDialog;

    public View rootView;

    public boolean dataLoaded = false;

    // Subclasses name the same three hooks in several ways; each default hands on to the next name.
    public int getLayoutId() { return intiLayout(); }
    public int intiLayout() { return 0; }
    public void initView() { initViews(); }
    public void initViews() { adjustLayout(); }
    public void adjustLayout() { }
    public void initData() { initPresenter(); }
    public void initPresenter() { loadHistory(); }
    public void loadHistory() { refreshBanner(); }
    public void refreshBanner() { }

    /**
     * 初始化监听器
     */
    public void initListeners() {
    }

    /**
     * 关闭等待框
     */
    public void dismiss() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    /**
     * 显示等待
     */
    public void showLoadingDialog() {
        // getActivity() is null once the fragment is detached, so this may only be called while it
        // is attached.
        if (!getActivity().isFinishing()) {
            // Only one is kept: an earlier one still open is closed first.
            dismiss();
            // No title text is set, so the layout's own default text in dialog_loading appears.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogs);
            View inflate = View.inflate(context, R.layout.dialog_loading, null);
            builder.setView(inflate);
            loadingDialog = builder.create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * 显示等待
     */
    public void showLoadingDialogWithText(String msg) {
        // Same flow as showLoadingDialog, but it also writes msg into the layout's title view.
        if (!getActivity().isFinishing()) {
            dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogs);
            View inflate = View.inflate(context, R.layout.dialog_loading, null);
            TextView title = inflate.findViewById(R.id.title);
            title.setText(msg);
            builder.setView(inflate);
            loadingDialog = builder.create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * 显示toast
     */
    public void showToast(String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        // Messages that StringUtil.isEmpty flags are dropped without showing a toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转Activity
     */
    public void startActivity(Class<? extends Activity> clz, boolean isfinish) {
        // Despite its name, this starts for a result with request code 110, so the result is
        // delivered to this fragment's onActivityResult.
        startActivityForResult(new Intent(getActivity(), clz), 110);
        if (isfinish) {
            getActivity().finish();
        }
    }

    /**
     * 跳转Activity
     */
    public void launchActivityForResult(Class<? extends Activity> clz, Bundle bundle, boolean isfinish) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the same request code 110 as the startActivity overload that takes only a class.
        startActivityForResult(intent, 110);
        if (isfinish) {
            getActivity().finish();
        }
    }

    /**
     * 跳转Activity
     */
    public void startActivity(Class<? extends Activity> clz, Bundle bundle, boolean isfinish) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A plain start, so no result comes back to this fragment.
        startActivity(intent);
        if (isfinish) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still open so it does not outlive the window.
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView and the bound views already exist when initView and
        // then initData run.
        initView();


        initData();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host from getActivity() rather than the context argument.
        this.context = getActivity();
        this.mContext = this.context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


}

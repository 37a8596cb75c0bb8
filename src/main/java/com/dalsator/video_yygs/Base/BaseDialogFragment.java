/*
 * Provides the common base for dialog fragments. onAttach stores the host context and activity,
 * and onCreateDialog then inflates the layout from getLayoutId into a plain Dialog whose theme
 * comes from a chain of hooks ending at R.style.dialogs. It sets the cancel flags, binds
 * ButterKnife to the inflated view, and hands the dialog window to a chain of hooks that ends in
 * an empty method. A subclass overrides whichever name in a chain it prefers.
 */
package com.dalsator.video_yygs.Base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {


    /**
     * context and mContext hold the same object, set in onAttach, and both are null before the
     * fragment is attached.
     */
    public Context context;
    public Context mContext;
    public Activity activity;

    /**
     * Set in onCreateDialog; findView returns null until then.
     */
    public View contentView;

    // Subclasses name the same hooks in several ways; each default hands on to the next name.
    public void initWindow(Window window) { applyWindowParams(window); }
    public void applyWindowParams(Window window) { setWindowParams(window); }
    public void setWindowParams(Window window) { setWindowLayout(window); }
    public void setWindowLayout(Window window) { }

    /**
     * The theme chain ends at R.style.dialogs unless a subclass overrides one of its links.
     */
    public int getThemeResId() { return getDialogStyle(); }
    public int getDialogStyle() { return getThemeStyle(); }
    public int getThemeStyle() { return getStyleRes(); }
    public int getStyleRes() { return R.style.dialogs; }

    /**
     * By default both flags come from cancelOnTouchOutside, so overriding that one method changes
     * closing by back and by an outside touch together.
     */
    public boolean isDialogCancelable() { return isCanceledOnTouchOutside(); }
    public boolean isCanceledOnTouchOutside() { return cancelOnTouchOutside(); }
    public boolean cancelOnTouchOutside() { return true; }
    public boolean isFullWidth() { return false; }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * T is inferred from the assignment target, so a wrong target type fails with
     * ClassCastException at the caller.
     */
    public <T extends View> T findView(@IdRes int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }


    public void showToast(String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
        this.mContext = ctx;
        this.activity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the context stored in onAttach; inflating with a null parent means the root view's
        // layout_ attributes are not applied.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(context, getThemeResId());
        dialog.setContentView(contentView);
        // Closable by back and by a touch outside as the subclass says (the fragment applies its
        // own cancelable flag to the dialog).
        setCancelable(isDialogCancelable());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // Bound after setContentView, so the annotated fields of the fragment point into
        // contentView.
        ButterKnife.bind(this, contentView);
        // Called after setContentView, so window adjustments apply to the dialog's final content.
        initWindow(dialog.getWindow());


        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}

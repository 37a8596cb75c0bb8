/*
 * Bottom input bar that collects one line of text and hands it to a caller-supplied
 * OnStrInterCallBack set through setCallBack. Laying out the window also focuses the field and
 * asks for the soft keyboard. Tapping send with empty input shakes the field and keeps the dialog
 * open. Otherwise the text goes to the callback, the dialog is dismissed and the keyboard hidden.
 */
package com.dalsator.video_yygs.Activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Interface.OnStrInterCallBack;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EditDialogFragment extends BaseDialogFragment {
    @BindView(R.id.send)
    AppCompatButton send;
    @BindView(R.id.text)
    EditText text;

    public OnStrInterCallBack callBack;

    @Override
    public boolean cancelOnTouchOutside() {
        return true;
    }

    @Override
    public int getStyleRes() {
        return R.style.dialogs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_dialog;
    }

    @Override
    public void setWindowLayout(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px(context, 45.0F);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        focusEditText(context, text);
    }


    public void shake(View view) {
        // Moves the view sideways between -8 and +8 pixels. CycleInterpolator(6) turns the 0-to-8
        // range into six sine cycles over 300 ms, 50 ms each, ending back at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X.getName(), 0, 8);
        objectAnimator.setDuration(300L);
        objectAnimator.setInterpolator(new CycleInterpolator(6));
        objectAnimator.start();
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. The window
        // token comes from the given view, which is the text field here.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @OnClick({R.id.text, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                String input = text.getText().toString();
                // Rejected input gets feedback by shaking the field and returns before the
                // callback, so the dialog stays open.
                if (StringUtil.isEmpty(input)) {
                    shake(text);
                    return;
                }
                // callBack must be set before send is tapped. The second argument is always 0.
                callBack.onStrResult(text.getText().toString(), 0);
                dismiss();
                hideKeyboard(context, text);
                break;
            case R.id.text:
                // Taps on the field itself are bound but do nothing.
                break;
        }
    }

    public void setCallBack(OnStrInterCallBack callBack) {
        this.callBack = callBack;
    }

    public void showKeyboard(EditText editText) {
        // The view's own context: the delayed call may come after the dialog has been dismissed
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public void focusEditText(Context context, EditText editText) {
        // Makes the field focusable in touch mode before requestFocus, because a view that is not
        // focusable cannot take focus.
        editText.findFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // setFilters replaces any filters already on the field, and this one caps input at 30
        // characters. IME_FLAG_NO_EXTRACT_UI keeps the full-screen editor from covering the dialog
        // in landscape, and setSingleLine keeps the bar one line high.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setSingleLine(true);

        // The keyboard request is sent now and again 300 ms later from the Timer's thread, in case
        // the window was not ready to take the first one; the timer's thread then ends.
        this.showKeyboard(editText);
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                showKeyboard(editText);
            }
        };
        timer.schedule(timerTask, 300L);
    }
}

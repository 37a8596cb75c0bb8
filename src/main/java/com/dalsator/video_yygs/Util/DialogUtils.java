/*
 * Both public dialogs come from create, which uses the dialog_hint layout and the dialogs style.
 * create sets the message and wires cancel and confirm to one shared handler. The public methods
 * then adjust the buttons and show the dialog.
 */
package com.dalsator.video_yygs.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsator.video_yygs.Interface.OnUpDialogClickListener;
import com.dalsator.video_yygs.R;

/**
 * The app's small message dialogs.
 */
public class DialogUtils {
    /** The backend's notice, with a single button that closes it. */
    public static void showNoticeDialog(Context context, String notice) {
        Dialog dialog = create(context, notice, null);
        // The notice dialog keeps only the confirm button; with no listener, tapping it just
        // closes the dialog.
        dialog.findViewById(R.id.qx).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.gx)).setText("知道了");
        dialog.show();
    }

    /**
     * A question with cancel (qx) and confirm (gx); either closes the dialog and is handed to the
     * listener, which acts on gx.
     */
    public static void showConfirmDialog(Context context, String msg, OnUpDialogClickListener listener) {
        create(context, msg, listener).show();
    }

    private static Dialog create(Context context, String msg, OnUpDialogClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.dialogs);
        dialog.setContentView(R.layout.dialog_hint);
        ((TextView) dialog.findViewById(R.id.text)).setText(msg);
        View.OnClickListener click = v -> {
            // The dialog is dismissed before the listener is called, so the listener receives an
            // already closed dialog and tells the buttons apart by v.
            dialog.dismiss();
            if (listener != null) {
                listener.onUpDialogClick(dialog, v);
            }
        };
        dialog.findViewById(R.id.qx).setOnClickListener(click);
        dialog.findViewById(R.id.gx).setOnClickListener(click);
        return dialog;
    }
}

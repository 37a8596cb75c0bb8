/*
 * Builds four modal dialogs for a video controller, each styled with R.style.dialogs and each
 * reporting choices through a listener instead of returning values. The aspect-ratio and speed
 * dialogs are pick-one menus that share one click handler across their text views and close after
 * any click. The danmaku settings and skip dialogs use seek bars. Their starting positions come
 * from the caller or from PrefsUtil and are set before any change listener is attached, so only
 * later movement reaches the callbacks. Only the danmaku dialog hands its Dialog back; the caller
 * has no handle on the other three.
 */
package xyz.doikki.videocontroller.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videocontroller.Interface.OnRatioListener;
import xyz.doikki.videocontroller.Interface.OnSettingsChangedListener;
import xyz.doikki.videocontroller.Interface.OnSkipListener;
import xyz.doikki.videocontroller.Interface.onSpeedListener;
import xyz.doikki.videocontroller.PrefsUtil;
import xyz.doikki.videocontroller.R;

public class VideoDialogs {

    /**
     * The listener must be non-null, because the click handler calls it without a check.
     */
    public static void showAspectRatioDialog(Context context, OnRatioListener listener) {


        final Dialog dialog = new Dialog(context, R.style.dialogs);
        View view = View.inflate(context, R.layout.layout_video_aspect, null);
        TextView bl169 = view.findViewById(R.id.bl_16_9);
        TextView bl43 = view.findViewById(R.id.bl_4_3);
        TextView blQp = view.findViewById(R.id.bl_qp);
        TextView blLs = view.findViewById(R.id.bl_ls);
        TextView blMr = view.findViewById(R.id.bl_mr);

        // The window width is set to WRAP_CONTENT so the dialog is only as wide as its inflated
        // layout.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five views report codes 1 to 5 in the order bl_16_9, bl_4_3, bl_qp, bl_ls,
                // bl_mr. For example, tapping bl_qp calls onRatioSelected(3).
                if (v.getId() == R.id.bl_16_9) {
                    listener.onRatioSelected(1);
                } else if (v.getId() == R.id.bl_4_3) {
                    listener.onRatioSelected(2);
                } else if (v.getId() == R.id.bl_qp) {
                    listener.onRatioSelected(3);
                } else if (v.getId() == R.id.bl_ls) {
                    listener.onRatioSelected(4);
                } else if (v.getId() == R.id.bl_mr) {
                    listener.onRatioSelected(5);
                }
                // Dismissal sits outside the if chain, so the dialog closes after any click even
                // if no branch matched.
                dialog.dismiss();
            }
        };

        bl169.setOnClickListener(clickListener);
        bl43.setOnClickListener(clickListener);
        blQp.setOnClickListener(clickListener);
        blLs.setOnClickListener(clickListener);
        blMr.setOnClickListener(clickListener);
    }

    /**
     * Returns the shown dialog so the caller can dismiss it. The three initial values are raw
     * SeekBar progress values applied before the listeners are attached, so setting them raises no
     * callbacks. A null listener is allowed and simply silences every bar.
     */
    public static Dialog showDanmakuSettingsDialog(Context context,
                                                   OnSettingsChangedListener listener,
                                                   int initialOpacity, int initialArea, int initialSpeed) {
        final Dialog dialog = new Dialog(context, R.style.dialogs);
        dialog.setContentView(R.layout.layout_video_danmuk_set);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        SeekBar opacitySeekBar = dialog.findViewById(R.id.progres_zt);
        SeekBar areaSeekBar = dialog.findViewById(R.id.progres_qy);
        SeekBar speedSeekBar = dialog.findViewById(R.id.progres_sd);

        areaSeekBar.setProgress(initialArea);
        opacitySeekBar.setProgress(initialOpacity);
        speedSeekBar.setProgress(initialSpeed);

        // Opacity reports only when the finger lifts, so one drag yields a single onOpacityChanged
        // with the final value.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onOpacityChanged(seekBar.getProgress());
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });

        areaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Area also reports live, but only for user drags. One drag to 40 therefore sends
                // each intermediate value, then 40 from this method and 40 again from
                // onStopTrackingTouch.
                if (listener != null && fromUser) {
                    listener.onAreaChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onAreaChanged(seekBar.getProgress());
                }
            }
        });

        // Speed, like opacity, reports once per drag, on release.
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onSpeedChanged(seekBar.getProgress());
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * The dialog writes nothing back to PrefsUtil itself. The listener gets onStart or onEnd with
     * the bar's value when a drag ends, and any saving is up to it. The listener must be non-null.
     */
    public static void showSkipDialog(Context context, OnSkipListener listener) {
        Dialog dialog = new Dialog(context, R.style.dialogs);
        View view = View.inflate(context, R.layout.layout_video_time, null);
        TextView startText = view.findViewById(R.id.start);
        SeekBar startSeekBar = view.findViewById(R.id.progres_start);
        TextView endText = view.findViewById(R.id.end);
        SeekBar endSeekBar = view.findViewById(R.id.progres_end);

        // Both offsets default to 0 and are shown as seconds. The casts assume the stored values
        // are Integer.
        int s = (Integer) PrefsUtil.get(context, PrefsUtil.KEY_SKIP_START, 0);
        int e = (Integer) PrefsUtil.get(context, PrefsUtil.KEY_SKIP_END, 0);
        startText.setText("片头跳过 " + s + " s");
        // Progress is set before the change listeners exist, so the labels are written by hand and
        // no onStart or onEnd fires for the stored values.
        startSeekBar.setProgress(s);

        endText.setText("片尾跳过" + e + " s");
        endSeekBar.setProgress(e);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // This rewrites the label on every change, user-driven or not, while the listener hears
        // only the value at release.
        startSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                startText.setText("片头跳过  " + progress + " s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar.getProgress());

            }
        });


        endSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                endText.setText("片尾跳过  " + progress + " s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onEnd(seekBar.getProgress());

            }
        });

    }


    /**
     * Eight text views map to fixed speed factors in onClick, and the factor rather than the view
     * id reaches the listener: the sd_1_2_5 view sends 1.25f. Like the ratio dialog, it needs a
     * non-null listener and closes after any click.
     */
    public static void showSpeedDialog(Context context, onSpeedListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialogs);
        View view = View.inflate(context, R.layout.layout_video_size, null);
        TextView sd_0_2 = view.findViewById(R.id.sd_0_2);
        TextView sd_0_5 = view.findViewById(R.id.sd_0_5);
        TextView sd_1 = view.findViewById(R.id.sd_1);
        TextView sd_1_5 = view.findViewById(R.id.sd_1_5);
        TextView sd_2 = view.findViewById(R.id.sd_2);
        TextView sd_2_5 = view.findViewById(R.id.sd_2_5);
        TextView sd_3 = view.findViewById(R.id.sd_3_0);
        TextView sd_1_2_5 = view.findViewById(R.id.sd_1_2_5);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.sd_0_2) {
                    listener.onSpeedSelected(0.5f);
                } else if (v.getId() == R.id.sd_0_5) {
                    listener.onSpeedSelected(0.75f);
                } else if (v.getId() == R.id.sd_1) {
                    listener.onSpeedSelected(1.0f);
                } else if (v.getId() == R.id.sd_1_5) {
                    listener.onSpeedSelected(1.5f);
                } else if (v.getId() == R.id.sd_2) {
                    listener.onSpeedSelected(2.0f);
                } else if (v.getId() == R.id.sd_1_2_5) {
                    listener.onSpeedSelected(1.25f);
                } else if (v.getId() == R.id.sd_2_5) {
                    listener.onSpeedSelected(2.5f);
                } else if (v.getId() == R.id.sd_3_0) {
                    listener.onSpeedSelected(3.0f);
                }
                dialog.dismiss();
            }
        };

        sd_0_2.setOnClickListener(clickListener);
        sd_0_5.setOnClickListener(clickListener);
        sd_1.setOnClickListener(clickListener);
        sd_1_5.setOnClickListener(clickListener);
        sd_2.setOnClickListener(clickListener);
        sd_1_2_5.setOnClickListener(clickListener);
        sd_2_5.setOnClickListener(clickListener);
        sd_3.setOnClickListener(clickListener);
    }
}

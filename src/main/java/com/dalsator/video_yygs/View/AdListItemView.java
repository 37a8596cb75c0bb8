/*
 * Inherits loading, hiding and destroy from AdItemView unchanged; only the type differs, so it can
 * serve as a list row.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The feed ad shown as a row of a list.
 */
public class AdListItemView extends AdItemView {
    public AdListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Builds a rounded white dialog entirely in code: a title and a message stacked above a one-pixel
 * divider, then a row of two equal-width buttons with the negative one on the left and the
 * positive one on the right. The setters fill the four texts and return the dialog so calls can be
 * chained. Both buttons forward their clicks to a single OnClickBottomListener. The click handlers
 * do not dismiss the dialog, so the listener has to do that.
 */
package com.frame.library.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题、内容和两个底部按钮的提示框
 */
public class NoticeDialog extends android.app.Dialog {
    private final TextView titleTv, messageTv, positiveTv, negtiveTv;
    private OnClickBottomListener onClickBottomListener;

    public NoticeDialog(Context context) {
        super(context);
        // Has to run before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The radius is in pixels, so 10dp at density 2 gives 20px corners.
        bg.setCornerRadius(10 * dp);
        root.setBackground(bg);
        titleTv = text(context, 17, Color.BLACK, (int) (20 * dp));
        messageTv = text(context, 14, 0xFF666666, (int) (16 * dp));
        root.addView(titleTv);
        root.addView(messageTv);
        View line = new View(context);
        line.setBackgroundColor(0xFFE0E0E0);
        // Height 1 is one raw pixel, not 1dp.
        root.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout bottom = new LinearLayout(context);
        negtiveTv = text(context, 16, 0xFF999999, (int) (12 * dp));
        positiveTv = text(context, 16, 0xFF2BB673, (int) (12 * dp));
        // -2 is WRAP_CONTENT; width 0 with weight 1 gives each button half of the row.
        bottom.addView(negtiveTv, new LinearLayout.LayoutParams(0, -2, 1));
        bottom.addView(positiveTv, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bottom);
        // Fixes the dialog width at 280dp, which is 840px at density 3; the height wraps its
        // content.
        setContentView(root, new LinearLayout.LayoutParams((int) (280 * dp), -2));
        if (getWindow() != null) {
            // A transparent window background lets the rounded corners of root show through
            // instead of the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored.
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        negtiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
            }
        });
    }

    /**
     * Makes a centered TextView with the given sp size and color, and the same pixel padding on
     * all four sides.
     */
    private static TextView text(Context context, int sp, int color, int padding) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    public NoticeDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public NoticeDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    public NoticeDialog setPositive(String positive) {
        positiveTv.setText(positive);
        return this;
    }

    public NoticeDialog setNegtive(String negtive) {
        negtiveTv.setText(negtive);
        return this;
    }

    public NoticeDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}

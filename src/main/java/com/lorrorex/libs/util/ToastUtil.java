/*
 * Shows short toasts built from the toast_tip layout, with text, an optional icon and a chosen
 * position. Every public method leads into show, which inflates a fresh view for each toast. Typed
 * methods pick the icon from ToastType, and resource methods resolve the string first.
 */
package com.lorrorex.libs.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.libs.R;

/**
 * 自定义样式的Toast(文字加可选的图标).
 */
public class ToastUtil {
    private static final ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance() {
        return instance;
    }

    private void show(Context context, String text, int iconRes, int gravity) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_tip, null);
        ((TextView) view.findViewById(R.id.toast_tip_text)).setText(text);
        ImageView icon = (ImageView) view.findViewById(R.id.toast_tip_image);
        // 0 means no icon, and the image view is hidden so it takes no space.
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconRes);
        }
        // The application context keeps the toast from holding an activity while it is queued.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // A gravity of 0 keeps the platform's default toast position; the offsets are always 0.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    private static int icon(ToastType type) {
        switch (type) {
            case ERROR:
                return android.R.drawable.ic_delete;
            case ATTENTION:
                return android.R.drawable.ic_dialog_alert;
            // DONE gets the checkbox icon through this default branch.
            default:
                return android.R.drawable.checkbox_on_background;
        }
    }

    public void showToast(Context context, String text) {
        // Plain toast without an icon, centered.
        show(context, text, 0, Gravity.CENTER);
    }

    public void showBottomToast(Context context, String text) {
        show(context, text, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void showResourceToast(Context context, int strRes) {
        // The string is resolved with the given context before it is shown.
        showToast(context, context.getString(strRes));
    }

    public void showResourceToastOfType(Context context, int strRes, ToastType type) {
        showTypedToast(context, context.getString(strRes), type);
    }

    public void showTypedToast(Context context, String text, ToastType type) {
        show(context, text, icon(type), Gravity.CENTER);
    }

    /** gravity 为0时使用默认位置. */
    public void showTextToast(Context context, String text, int gravity) {
        show(context, text, 0, gravity);
    }

    public void showToastWithIcon(Context context, String text, int iconRes) {
        show(context, text, iconRes, Gravity.CENTER);
    }
}

/*
 * Builds the SDK's dialogs and view animations and looks up resource ids by name at run time. A
 * single static loading dialog is shown and hidden through paired calls. Message dialogs wrap
 * their buttons in listeners that dismiss the dialog before running the caller's handler. Every
 * layout and view id is found through the getRes* helpers against the host app's package, so the
 * named resources must exist there.
 */
package com.drateno.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class UIUtils {
    /**
     * Animation type codes accepted by createAnimation; any other value makes it return null.
     */
    public static final int ANIM_SPIN = 0;
    public static final int ANIM_FADEIN = 1;
    public static final int ANIM_FADEOUT = 2;
    public static final int ANIM_SLIDE_FROM_BOTTOM = 3;
    public static final int ANIM_SLIDE_TO_TOP = 4;
    public static final int ANIM_SLIDE_FROM_LEFT = 5;
    public static final int ANIM_ZOOM_IN = 6;
    public static final int ANIM_ZOOM_OUT = 7;
    /**
     * The one loading dialog currently tracked. showLoadingDialog sets it and hideLoadingDialog
     * clears it, so a later show can build a fresh one.
     */
    static Dialog loadingDialog;

    /**
     * A new dialog is built only while the activity is not finishing and no tracked dialog is
     * showing. Repeated calls while one is visible therefore do nothing.
     */
    public static final void showLoadingDialog(Activity activity) {
        if ((!activity.isFinishing()) && ((loadingDialog == null) || (!loadingDialog.isShowing()))) {
            View v = LayoutInflater.from(activity).inflate(getResLayout(activity, "drateno_commons_loading"), null);
            loadingDialog = new Dialog(activity);
            Window window = loadingDialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams p = window.getAttributes();
            // A dim amount just above zero leaves the screen behind the dialog almost undimmed,
            // and the transparent background shows only the inflated layout.
            p.dimAmount = 0.0001F;
            window.setAttributes(p);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            loadingDialog.setContentView(v);

            // The layout must contain a drateno_loading_anim image view, since the spinning
            // animation is started on it without a null check.
            ImageView iv = (ImageView) v.findViewById(getResId(activity, "drateno_loading_anim"));
            iv.startAnimation(createAnimation(ANIM_SPIN));
            loadingDialog.show();
        }
    }

    /**
     * Dismisses and forgets the tracked dialog. Calling it when nothing is tracked is a no-op.
     */
    public static final void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows a centred, untitled dialog with a message and up to two buttons. A null button text
     * hides that button. When both texts are null, the whole button row is gone and the dialog has
     * no button of its own to close it.
     */
    public static final void showDialog(Context context, String message,
                                        String btnLeftText, View.OnClickListener leftClickListener,
                                        String btnRightText, View.OnClickListener rightClickListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        View v = LayoutInflater.from(context).inflate(getResLayout(context, "drateno_commons_dialog"), null);
        dialog.setContentView(v);

        TextView tv = (TextView) v.findViewById(getResId(context, "drateno_dialog_message"));
        tv.setText(message);

        // The button row shows if at least one label is given; each button's own visibility is
        // then set separately.
        boolean hasButton = (btnLeftText != null) || (btnRightText != null);

        v.findViewById(getResId(context, "drateno_dialog_buttons")).setVisibility(hasButton ? View.VISIBLE : View.GONE);
        TextView tvLeft = (TextView) v.findViewById(getResId(context, "drateno_dialog_confirm"));
        tvLeft.setVisibility(btnLeftText != null ? View.VISIBLE : View.GONE);
        if (btnLeftText != null) {
            tvLeft.setText(btnLeftText);
            // The left button dismisses the dialog, then calls leftClickListener if it is not
            // null.
            tvLeft.setOnClickListener(new ConfirmClickListener(dialog, leftClickListener));
        }
        TextView tvRight = (TextView) v.findViewById(getResId(context, "drateno_dialog_cancel"));
        tvRight.setVisibility(btnRightText != null ? View.VISIBLE : View.GONE);
        if (btnRightText != null) {
            tvRight.setText(btnRightText);
            // The right button works the same way with rightClickListener.
            tvRight.setOnClickListener(new CancelClickListener(dialog, rightClickListener));
        }

        dialog.show();
    }

    /**
     * Returns a new, unstarted animation for one of the ANIM_ type codes, or null for an unknown
     * code.
     */
    public static final Animation createAnimation(int type) {
        Animation ani = null;
        switch (type) {
            case ANIM_SPIN:
                // The animation turns ten full circles (3600 degrees) about the view's centre
                // every 20 seconds, that is 180 degrees per second. It uses a linear interpolator
                // and repeats without end, so the speed stays steady.
                ani = new RotateAnimation(0.0F, 3600.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                ani.setInterpolator(new LinearInterpolator());
                ani.setRepeatCount(Animation.INFINITE);
                ani.setDuration(20000L);
                break;
            case ANIM_FADEIN:
                ani = new AlphaAnimation(0.0F, 1.0F);
                ani.setInterpolator(new LinearInterpolator());
                ani.setDuration(1200L);
                break;
            case ANIM_FADEOUT:
                ani = new AlphaAnimation(1.0F, 0.0F);
                ani.setInterpolator(new LinearInterpolator());
                ani.setDuration(1200L);
                break;
            case ANIM_SLIDE_FROM_BOTTOM:
                // The set shares its linear interpolator with its children. The view starts
                // shifted up by its own height and moves into place over 500 ms, the last duration
                // set. The fade-in begins at 350 ms and ends at 700 ms.
                ani = new AnimationSet(true);
                ani.setInterpolator(new LinearInterpolator());
                Animation a1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                a1.setDuration(300L);
                a1.setDuration(500L);
                ((AnimationSet) ani).addAnimation(a1);

                Animation a2 = new AlphaAnimation(0.0F, 1.0F);
                a2.setDuration(350L);
                a2.setStartOffset(350L);
                ((AnimationSet) ani).addAnimation(a2);
                break;
            case ANIM_SLIDE_TO_TOP:
                // The view moves up by its own full height over 500 ms.
                ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                ani.setDuration(300L);
                ani.setDuration(500L);
                break;
            case ANIM_SLIDE_FROM_LEFT:
                // The view starts 70 percent of its own width to the left and moves into place
                // over 500 ms.
                ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.7F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                ani.setDuration(150L);
                ani.setDuration(500L);
                break;
            case ANIM_ZOOM_IN:
                // The view scales from nothing to full size about the parent's top-left corner in
                // 300 ms. ANIM_ZOOM_OUT reverses this.
                ani = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                ani.setInterpolator(new LinearInterpolator());
                ani.setDuration(300L);
                break;
            case ANIM_ZOOM_OUT:
                ani = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                ani.setInterpolator(new LinearInterpolator());
                ani.setDuration(300L);
        }

        return ani;
    }

    /**
     * Each getRes* helper builds a fully qualified "package:type/name" string from the context's
     * package name. getIdentifier returns 0 when no such resource exists.
     */
    public static final int getResId(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":id/" + name, null, null);
    }

    public static final int getResDrawable(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + name, null, null);
    }

    public static final int getResAnim(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":anim/" + name, null, null);
    }

    public static final int getResInt(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":integer/" + name, null, null);
    }

    public static final int getResDimension(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":dimen/" + name, null, null);
    }

    public static final int getResStyle(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":style/" + name, null, null);
    }
    public static final int getResStringId(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":string/" + name, null, null);
    }

    /**
     * When the name is unknown the id is 0, and getString then throws Resources.NotFoundException.
     */
    public static final String getResString(Context context, String name) {
        return context.getString(getResStringId(context, name));
    }

    public static final int getResLayout(Context context, String name) {
        return context.getResources().getIdentifier(context.getPackageName() + ":layout/" + name, null, null);
    }
}

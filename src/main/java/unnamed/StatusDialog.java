/*
 * Animated alert dialog with five numbered looks picked by an int type: 1 error, 2 success, 3
 * warning, 4 custom image, 5 progress. The setters can run before the layout exists: each stores
 * its value and applies it only once views are bound, and onCreate replays the stored texts.
 * onStart plays the show animation plus the type's icon animation. cancel and animateDismiss only
 * start the exit animations and record the close kind in cancelling. The real Dialog.cancel is
 * reachable only through cancelNow, which calls super.cancel. Button clicks go to ResultCallback
 * listeners when set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import cn.pedant.SweetAlert.SuccessTickView;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

/**
 * 本类方法是对话框的创建
 */
public class StatusDialog extends Dialog implements View.OnClickListener {
    private Button confirmButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView contentText;
    private FrameLayout successFrame;
    private FrameLayout errorFrame;
    private FrameLayout progressFrame;
    private FrameLayout warningFrame;
    private SuccessTickView successTick;
    private ImageView errorIcon;
    private View successLeftMask;
    private View successRightMask;
    private ImageView iconView;
    /**
     * Created in the constructor so it exists before onCreate hands it the wheel view from the
     * layout.
     */
    private ProgressWheelController progressController;

    private Drawable iconDrawable;

    /**
     * Current look: 1 error, 2 success, 3 warning, 4 custom image, 5 progress. Any other value
     * matches no case in applyType, so no frame is switched on.
     */
    private int dialogType;

    /**
     * The stored values below keep whatever was set before onCreate, so they can be applied once
     * the views exist.
     */
    private String titleValue;
    private String contentValue;
    private boolean showCancelButton;
    private boolean showContent;

    private String cancelValue;
    private String confirmValue;

    private AnimationSet showAnimation;
    private AnimationSet dismissAnimation;
    private Animation buttonAnimation;

    private Animation successTickAnimation;
    private AnimationSet successAnimations;
    private Animation errorAnimation;
    private AnimationSet errorIconAnimation;

    private ResultCallback confirmListener;
    private ResultCallback cancelListener;

    /**
     * Null until onCreate. applyType uses it as the sign that the layout is ready, and onStart and
     * animateOut animate it.
     */
    View contentView;
    /**
     * Set by animateOut: true when a cancel was requested, false for a plain dismiss.
     * Package-visible so other classes here can read it.
     */
    boolean cancelling;

    // Lets helper classes reach Dialog.cancel() and Dialog.dismiss()
    static void cancelNow(StatusDialog dialog) {
        dialog.superCancel();
    }

    /**
     * Same kind of hook for dismiss. dismiss is not overridden here, so superDismiss behaves like
     * a direct dismiss call.
     */
    static void dismissNow(StatusDialog dialog) {
        dialog.superDismiss();
    }

    /**
     * Loads every animation up front. No views are bound here; only values and animations are
     * prepared.
     */
    public StatusDialog(Context context, int type) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        // Back can cancel the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        progressController = new ProgressWheelController(context);

        dialogType = type;

        errorAnimation = AnimationLoader.loadAnimation(getContext(),R.anim.error_frame_in);

        // On API 10 and below the alpha animation is dropped from the set
        errorIconAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        // The loop finds the first AlphaAnimation child. If none exists, i ends equal to size, so
        // remove runs only on a match. At most one alpha child is removed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            List<Animation> children = errorIconAnimation.getAnimations();
            int i;
            for (i = 0; i < children.size(); ++i) {
                if (children.get(i) instanceof AlphaAnimation) break;
            }
            if (i < children.size())
                children.remove(i);
        }

        successTickAnimation = AnimationLoader.loadAnimation(getContext(),R.anim.success_tick_in);
        successAnimations = (AnimationSet) AnimationLoader.loadAnimation(getContext(),R.anim.success_mask_layout);

        showAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(),R.anim.modal_in);
        dismissAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(),R.anim.modal_out);
        // The listener is given this dialog and is attached only to the exit set, not to the show
        // set.
        dismissAnimation.setAnimationListener(new HideViewAnimationListener(this));

        // The button fade lasts 120 ms. animateOut plays it on the confirm button alongside the
        // exit animation.
        buttonAnimation = new FadeOutAnimation(this);
        buttonAnimation.setDuration(120);
    }

    /**
     * Binds every view, then replays the stored title, content and button texts, so setters called
     * before show still take effect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_layout);

        // Assigning contentView here is what lets applyType start touching views.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleText = (TextView)findViewById(R.id.title_text);
        contentText = (TextView)findViewById(R.id.content_text);



        errorFrame = (FrameLayout)findViewById(R.id.error_frame);
        errorIcon = (ImageView)errorFrame.findViewById(R.id.error_x);
        successFrame = (FrameLayout)findViewById(R.id.success_frame);
        progressFrame = (FrameLayout)findViewById(R.id.progress_dialog);
        successTick = (SuccessTickView)successFrame.findViewById(R.id.success_tick);
        successLeftMask = successFrame.findViewById(R.id.mask_left);
        successRightMask = successFrame.findViewById(R.id.mask_right);
        iconView = (ImageView)findViewById(R.id.custom_image);
        warningFrame = (FrameLayout) findViewById(R.id.warning_frame);

        confirmButton = (Button)findViewById(R.id.confirm_button);
        cancelButton = (Button)findViewById(R.id.cancel_button);
        progressController.setProgressWheel((ProgressWheel)findViewById(R.id.progressWheel));

        // Both buttons route to this dialog's onClick, which tells them apart by view id.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setTitle(titleValue);
        setContent(contentValue);
        setCancelText(cancelValue);
        setConfirmText(confirmValue);



        // fromCreate true skips resetViews and the icon animation here; onStart plays that
        // animation once the dialog is shown.
        applyType(dialogType,true);
    }



    /**
     * Returns the dialog to a neutral look: every icon frame is hidden, the confirm button is
     * shown with the blue background, and running icon animations are stopped. Only applyType
     * calls it, and only when the type changes after creation.
     */
    private void resetViews(){



        iconView.setVisibility(View.GONE);
        errorFrame.setVisibility(View.GONE);
        successFrame.setVisibility(View.GONE);
        warningFrame.setVisibility(View.GONE);
        progressFrame.setVisibility(View.GONE);

        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setBackgroundResource(R.drawable.blue_button_background);

        errorFrame.clearAnimation();
        errorIcon.clearAnimation();
        successTick.clearAnimation();
        successLeftMask.clearAnimation();
        successRightMask.clearAnimation();
    }

    /**
     * Plays an icon animation for types 1 and 2 only; warning, image and progress have none.
     * Called from onStart and after a later setType.
     */
    private void startTypeAnimation(){



        if(dialogType == 1) // error
        {
            errorFrame.startAnimation(errorAnimation);
            errorIcon.startAnimation(errorIconAnimation);
        }
        else if(dialogType == 2) // success
        {
            successTick.startTickAnim();
            successRightMask.startAnimation(successTickAnimation);
        }
    }

    /**
     * The type is stored even when the layout is not ready yet, so a setType before show is
     * applied by onCreate. Views are touched only once contentView is set.
     */
    private void applyType(int type,boolean fromCreate){

        dialogType = type;

        if(contentView != null) {
            if(!fromCreate){
                resetViews();
            }

            switch(dialogType) {
                case 1: // error
                    errorFrame.setVisibility(View.VISIBLE);
                    break;
                case 2: // success
                    successFrame.setVisibility(View.VISIBLE);


                    // The success mask set must hold at least two children: the first goes to the
                    // left mask, the second to the right.
                    successLeftMask.startAnimation(successAnimations.getAnimations().get(0));
                    successRightMask.startAnimation(successAnimations.getAnimations().get(1));

                    break;
                case 3: // warning
                    // Warning swaps the confirm background to orange; resetViews restores blue on
                    // the next type change.
                    confirmButton.setBackgroundResource(R.drawable.orange_button_background);
                    warningFrame.setVisibility(View.VISIBLE);
                    break;
                case 4: // custom image
                    // Shows iconDrawable only if one was set; a null drawable leaves the image
                    // view as it was.
                    setIcon(iconDrawable);

                    break;
                case 5: // progress
                    progressFrame.setVisibility(View.VISIBLE);
                    // Progress hides the confirm button; resetViews shows it again on a later
                    // setType.
                    confirmButton.setVisibility(View.GONE);
                    break;
            }

            if(!fromCreate){
                startTypeAnimation();
            }
        }
    }

    /**
     * Changes the look at runtime: views are reset and the icon animation replays. For example,
     * switching from 5 to 2 hides the wheel, brings back the confirm button, shows the success
     * frame and plays the tick.
     */
    public void setType(int type) {
        applyType(type,false);
    }


    /**
     * Returns this for chaining. A null title leaves the current text untouched.
     */
    public StatusDialog  setTitle(String title) {
        titleValue = title;
        if (titleText != null) {
            if (titleValue != null) {
                titleText.setText(titleValue);

            }
        }
        return this;
    }


    /**
     * A non-null drawable shows the image view. Null neither hides an icon already shown nor
     * clears it.
     */
    public StatusDialog setIcon(Drawable drawable) {
        iconDrawable = drawable;
        if (iconView != null) {
            if (iconDrawable != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(iconDrawable);
            }
        }
        return this;
    }


    /**
     * A non-null content also makes the content view visible. Null neither hides the view nor
     * clears its text.
     */
    public StatusDialog  setContent(String content) {
        contentValue = content;
        if (contentText != null) {
            if (contentValue != null) {
                setContentVisible(true);
                contentText.setText(contentValue);

            }
        }
        return this;
    }



    /**
     * Before onCreate only the flag is stored and not reapplied; at creation the button is shown
     * only through a non-null cancel text.
     */
    public StatusDialog setCancelButtonVisible(boolean visible) {
        showCancelButton = visible;
        if (cancelButton != null) {
            cancelButton.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * Before onCreate only the flag is stored; at creation the content view is shown only through
     * a non-null content.
     */
    public StatusDialog setContentVisible(boolean visible) {
        showContent = visible;
        if (contentText != null) {
            contentText.setVisibility(showContent ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * A non-null text also makes the cancel button visible. Null changes nothing on screen.
     */
    public StatusDialog setCancelText(String text) {
        cancelValue = text;
        if (cancelButton != null) {
            if (cancelValue != null) {
                setCancelButtonVisible(true);
                cancelButton.setText(cancelValue);

            }
        }
        return this;
    }


    /**
     * Unlike setCancelText, this never changes the confirm button's visibility.
     */
    public StatusDialog setConfirmText(String text) {
        confirmValue = text;
        if (confirmButton != null) {
            if (confirmValue != null) {
                confirmButton.setText(confirmValue);

            }
        }
        return this;
    }

    @Override
    protected void onStart(){
        // Runs each time the dialog starts: the show animation on the whole content, then the
        // type's icon animation.
        contentView.startAnimation(showAnimation);
        startTypeAnimation();
    }

    /**
     * Overrides Dialog.cancel, so back presses and other cancel calls start the exit animation
     * instead of closing at once.
     */
    @Override
    public void cancel()
    {
        animateOut(true);
    }

    public void animateDismiss()
    {
        animateOut(false);
    }

    private void animateOut(boolean cancel)
    {
        // Records which close was requested before the animations start; this method itself leaves
        // the window open.
        cancelling = cancel;
        confirmButton.startAnimation(buttonAnimation);
        contentView.startAnimation(dismissAnimation);
    }

    /**
     * Each button passes the dialog to its callback when one is set, leaving closing to that
     * callback. Otherwise it starts a plain dismiss animation, not a cancel, even for the cancel
     * button.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.cancel_button) {
            if(cancelListener != null)
            {
                cancelListener.onResult(this);
            }
            else{
                animateDismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if(confirmListener != null)
            {
                confirmListener.onResult(this);
            }
            else
            {
                animateDismiss();
            }
        }

    }

    /**
     * Calls Dialog.cancel directly, skipping the animated override above. Other classes reach it
     * only through cancelNow.
     */
    private void superCancel() {
        super.cancel();
    }

    private void superDismiss() {
        super.dismiss();
    }
}

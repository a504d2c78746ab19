/*
 * Draws a success tick by setting the tick view's left and right stroke widths from animation
 * progress, then redrawing. Nothing changes up to 0.54. From there to 0.84 the left stroke grows
 * to its maximum and shrinks toward its minimum, while the right stroke grows to its maximum. Over
 * the last 0.16 both strokes settle to their constant widths.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import cn.pedant.SweetAlert.SuccessTickView;

public class SuccessTickAnimation extends Animation {
    final SuccessTickView tickView;

    public SuccessTickAnimation(SuccessTickView tickView) {
        this.tickView = tickView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        if(0.54D < interpolatedTime && 0.7D >= interpolatedTime) {
            SuccessTickView.setLeftGrowMode(this.tickView, true);
            // The left stroke grows from zero to its maximum between 0.54 and 0.7; at 0.62 the
            // factor is 0.08 / 0.16 = 0.5.
            SuccessTickView.setLeftWidth(this.tickView, SuccessTickView.getMaxLeftWidth(this.tickView) * ((interpolatedTime - 0.54F) / 0.16F));
            if(0.65D < interpolatedTime) {
                // The right stroke starts growing at 0.65 and reaches 0.05 / 0.19, about 0.26 of
                // its maximum, by 0.7.
                SuccessTickView.setRightWidth(this.tickView, SuccessTickView.getMaxRightWidth(this.tickView) * ((interpolatedTime - 0.65F) / 0.19F));
            }

            this.tickView.invalidate();
        } else if(0.7D < interpolatedTime && 0.84D >= interpolatedTime) {
            SuccessTickView.setLeftGrowMode(this.tickView, false);
            // The left stroke shrinks back from its maximum; at 0.77 the factor is 1 - 0.07 / 0.14
            // = 0.5.
            SuccessTickView.setLeftWidth(this.tickView, SuccessTickView.getMaxLeftWidth(this.tickView) * (1.0F - (interpolatedTime - 0.7F) / 0.14F));
            // Overwrites the value just set with the larger of the left width and its minimum.
            SuccessTickView.setLeftWidth(this.tickView, SuccessTickView.getLeftWidth(this.tickView) < SuccessTickView.getMinLeftWidth(this.tickView)?SuccessTickView.getMinLeftWidth(this.tickView):SuccessTickView.getLeftWidth(this.tickView));
            // Uses the same formula as the first phase, so the right stroke keeps growing and hits
            // its maximum exactly at 0.84.
            SuccessTickView.setRightWidth(this.tickView, SuccessTickView.getMaxRightWidth(this.tickView) * ((interpolatedTime - 0.65F) / 0.19F));
            this.tickView.invalidate();
        } else if(0.84D < interpolatedTime && 1.0D >= interpolatedTime) {
            SuccessTickView.setLeftGrowMode(this.tickView, false);
            // Linear blend from the minimum to the constant left width. At 0.92 the factor is
            // 0.08 / 0.16 = 0.5.
            SuccessTickView.setLeftWidth(this.tickView, SuccessTickView.getMinLeftWidth(this.tickView) + (SuccessTickView.getConstLeftWidth(this.tickView) - SuccessTickView.getMinLeftWidth(this.tickView)) * ((interpolatedTime - 0.84F) / 0.16F));
            // The right stroke blends from its maximum down to its constant width, mirroring the
            // left blend.
            SuccessTickView.setRightWidth(this.tickView, SuccessTickView.getConstRightWidth(this.tickView) + (SuccessTickView.getMaxRightWidth(this.tickView) - SuccessTickView.getConstRightWidth(this.tickView)) * (1.0F - (interpolatedTime - 0.84F) / 0.16F));
            this.tickView.invalidate();
        }

    }
}

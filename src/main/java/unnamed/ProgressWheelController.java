/*
 * Holds display settings for a ProgressWheel and pushes them onto a wheel when one is attached.
 * The constructor fills the defaults from resources. setProgressWheel stores the wheel and applies
 * the settings at once. Each wheel setter is called only when the wheel's current value differs.
 */
package unnamed;

import android.content.Context;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.selmeria.associationorientation.R;

/**
 * 旋转进度条轮控制器
 * 
 */
public class ProgressWheelController {

    /** 旋转进度条轮中的旋转动画控制 */
    private ProgressWheel progressWheel;

    /** 是否开始旋转 */
    private boolean spinning;
    /** 开始旋转速度 */
    private float spinSpeed;

    /** 旋转进度条宽度 */
    private int barWidth;
    /** 旋转进度条颜色 */
    private int barColor;

    /** 边的宽度 */
    private int rimWidth;
    /** 边颜色 */
    private int rimColor;

    /** 进度 */
    private float progress;
    /** 是否即时变化 */
    private boolean instantProgress;
    /** 旋转进度条轮半径 */
    private int circleRadius;

    /**
     * Defaults: spinning at speed 0.75, a bar one pixel wider than the common circle width in the
     * success stroke colour, a rim of width 0 and colour 0, and progress -1.
     */
    public ProgressWheelController(Context context) {
        spinning = true;
        spinSpeed = 0.75f;
        barWidth = context.getResources().getDimensionPixelSize(R.dimen.common_circle_width) + 1;
        barColor = context.getResources().getColor(R.color.success_stroke_color);
        rimWidth = 0;
        rimColor = 0;
        instantProgress = false;
        progress = -1;
        circleRadius = context.getResources().getDimensionPixelOffset(R.dimen.progress_circle_radius);  // Use Pixels
    }

    /**
     * 设置旋转进度条
     * 
     * @param progressWheel
     *            旋转进度条轮中的旋转动画控制
     */
    public void setProgressWheel(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
        // Applying right away makes the wheel show these settings as soon as it is attached;
        // attaching null skips applying.
        applySettings();
    }

    /**
     * 应用设置
     */
    private void applySettings() {
        if (progressWheel != null) {
            // Spinning is started or stopped only when the wheel's state differs from the wanted
            // one, so attaching again does not restart the animation.
            if (!spinning && progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            } else if (spinning && !progressWheel.isSpinning()) {
                progressWheel.spin();
            }

            if (spinSpeed != progressWheel.getSpinSpeed()) {
                progressWheel.setSpinSpeed(spinSpeed);
            }
            if (barWidth != progressWheel.getBarWidth()) {
                progressWheel.setBarWidth(barWidth);
            }
            if (barColor != progressWheel.getBarColor()) {
                progressWheel.setBarColor(barColor);
            }
            if (rimWidth != progressWheel.getRimWidth()) {
                progressWheel.setRimWidth(rimWidth);
            }
            if (rimColor != progressWheel.getRimColor()) {
                progressWheel.setRimColor(rimColor);
            }
            // The float comparison is exact; instantProgress picks setInstantProgress over
            // setProgress and is false by default.
            if (progress != progressWheel.getProgress()) {
                if (instantProgress) {
                    progressWheel.setInstantProgress(progress);
                } else {
                    progressWheel.setProgress(progress);
                }
            }
            if (circleRadius != progressWheel.getCircleRadius()) {
                progressWheel.setCircleRadius(circleRadius);
            }
        }
    }
}

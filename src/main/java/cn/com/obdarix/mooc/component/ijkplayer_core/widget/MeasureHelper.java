/*
 * Stores the video size, sample aspect ratio and rotation from its setters. doMeasure turns a pair
 * of measure specs into a size that fits the video's display ratio into the offered space, and the
 * owning view reads that size through the two getters after each call.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import android.view.View;

/**
 * 按视频尺寸、比例、旋转与显示模式计算渲染层大小
 */
public class MeasureHelper {
    private final View view;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;
    private int videoRotationDegree;
    private int aspectRatio;
    private int measuredWidth;
    private int measuredHeight;

    public MeasureHelper(View view) {
        this.view = view;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        this.videoSarNum = videoSarNum;
        this.videoSarDen = videoSarDen;
    }

    public void setVideoRotation(int videoRotationDegree) {
        this.videoRotationDegree = videoRotationDegree;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Fits the video into the given space keeping its display ratio (aspect ratio 0, fit parent).
     */
    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 90 or 270 degrees the two specs trade places, so the fit is computed against the
        // space as the rotated picture sees it.
        if (videoRotationDegree == 90 || videoRotationDegree == 270) {
            int tmp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tmp;
        }
        // When the video size is not yet known these stay the result: the spec size, or the video
        // size when the spec is unspecified.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            float displayWidth = videoWidth;
            // The sample aspect ratio only stretches the width: 720 by 576 with 16:15 displays 768
            // wide, a ratio of 768/576 ≈ 1.333.
            if (videoSarNum > 0 && videoSarDen > 0) {
                displayWidth = displayWidth * videoSarNum / videoSarDen;
            }
            float videoRatio = displayWidth / videoHeight;
            // A zero width or height in the specs leaves the default sizes from above.
            if (widthSize > 0 && heightSize > 0) {
                // A video wider than the space fills the width: 1920 by 1080 (ratio ≈ 1.778) in
                // 1080 by 1920 gives 1080 by 607, because 1080/1.778 is truncated. A taller video
                // fills the height instead.
                if (videoRatio > (float) widthSize / heightSize) {
                    width = widthSize;
                    height = (int) (widthSize / videoRatio);
                } else {
                    height = heightSize;
                    width = (int) (heightSize * videoRatio);
                }
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}

package com.lannorio.sdk.base.entity;

/**
 * How a local image is decoded: the target size (0 keeps the image's own size), whether the EXIF
 * orientation is applied, and whether the corners are rounded with the given radius.
 */
public class TargetImageOptions {
    private int targetWidth;
    private int targetHeight;
    private boolean adjustOritation;
    private boolean roundCorner;
    private int mRadius;

    public TargetImageOptions(int targetWidth, int targetHeight, boolean adjustOritation,
                              boolean roundCorner, int radius) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.adjustOritation = adjustOritation;
        this.roundCorner = roundCorner;
        this.mRadius = radius;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public boolean isAdjustOritation() {
        return adjustOritation;
    }

    public boolean isRoundCorner() {
        return roundCorner;
    }

    public int getmRadius() {
        return mRadius;
    }
}

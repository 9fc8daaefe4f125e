/*
 * Collects display options through chained setters, then load applies them to one
 * SimpleDraweeView. It builds a Fresco drawee hierarchy (placeholder, failure, retry and
 * background drawables, scale type, optional circle rounding) and a new controller for the URL.
 * Setters only record values and nothing reaches the view until load. Each load rebuilds both the
 * hierarchy and the controller from the current fields.
 */
package com.lorrorex.libs.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 用Fresco把一个地址的图片加载到SimpleDraweeView里.
 */
public class DraweeImageLoader {
    private final Context context;
    private final SimpleDraweeView view;
    private final String url;
    /**
     * Defaults to true, which gives a 300 ms fade; false sets the fade duration to 0.
     */
    private boolean fadeIn = true;
    private Drawable placeholder, failure, retry, background;
    private ScalingUtils.ScaleType scaleType;
    private ControllerListener controllerListener;
    /**
     * borderEnabled, borderWidth and borderColor matter only when roundAsCircle is true; load
     * ignores them otherwise.
     */
    private boolean roundAsCircle, borderEnabled;
    private float borderWidth;
    private int borderColor;

    public DraweeImageLoader(Context context, SimpleDraweeView view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    public DraweeImageLoader setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        return this;
    }

    public DraweeImageLoader setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public DraweeImageLoader setFailureImage(Drawable failure) {
        this.failure = failure;
        return this;
    }

    /** 有重试图时, 加载失败后点击重试. */
    public DraweeImageLoader setRetryImage(Drawable retry) {
        this.retry = retry;
        return this;
    }

    public DraweeImageLoader setBackgroundImage(Drawable background) {
        this.background = background;
        return this;
    }

    public DraweeImageLoader setScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public DraweeImageLoader setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    public DraweeImageLoader setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public DraweeImageLoader setBorderEnabled(boolean borderEnabled) {
        this.borderEnabled = borderEnabled;
        return this;
    }

    public DraweeImageLoader setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public DraweeImageLoader setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public void load() {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(fadeIn ? 300 : 0)
                .setPlaceholderImage(placeholder)
                .setFailureImage(failure)
                .setRetryImage(retry)
                .setBackground(background);
        // Without a scale type the builder keeps Fresco's own default.
        if (scaleType != null) {
            builder.setActualImageScaleType(scaleType);
        }
        if (roundAsCircle) {
            RoundingParams rounding = RoundingParams.asCircle();
            if (borderEnabled) {
                // Border color and width live in the circle rounding params; if borderWidth is
                // left at 0, the border has no width.
                rounding.setBorder(borderColor, borderWidth);
            }
            builder.setRoundingParams(rounding);
        }
        // The whole hierarchy is replaced, so hierarchy settings given to the view elsewhere, such
        // as in XML, are overwritten by this loader's values.
        view.setHierarchy(builder.build());
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url == null ? null : Uri.parse(url))
                .setTapToRetryEnabled(retry != null)
                .setControllerListener(controllerListener)
                .setOldController(view.getController())
                .build());
    }
}

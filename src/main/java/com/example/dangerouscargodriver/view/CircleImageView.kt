/*
 * Clips drawing to a circle whose path is rebuilt on each size change and applied before the image
 * draws.
 */
package com.example.dangerouscargodriver.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 圆形头像: shows its picture clipped to a circle.
 */
class CircleImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val circle = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        circle.reset()
        // Centered, with a radius of half the shorter side: a 200x100 view gets a circle at (100,
        // 50) with radius 50, cutting off both sides.
        circle.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(circle)
        super.onDraw(canvas)
    }
}

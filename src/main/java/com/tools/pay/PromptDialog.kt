/*
 * Builds its layout in code: a rounded white panel with the message above a full-width button, on
 * a transparent window so the corners show. setMessage and setPositiveButton return the dialog so
 * that calls can be chained.
 */
package com.tools.pay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message with one button; the button runs its listener, if any, then closes the dialog.
 */
internal class PromptDialog(context: Context) : BaseDialog(context) {

    private val messageView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
    }

    private val positiveView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(Color.parseColor("#2782FF"))
        gravity = Gravity.CENTER
        text = context.getString(R.string.ok)
        // The default button only closes the dialog; setPositiveButton replaces this listener.
        setOnClickListener { dismiss() }
    }

    init {
        // 20dp in pixels drives all spacing: the padding, half of it for the corners and bottom,
        // double it for the button height. At density 3 that is 60 px of padding and a 120 px
        // button.
        val pad = (context.resources.displayMetrics.density * 20).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = pad / 2f
            }
            addView(messageView)
            addView(positiveView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 2).apply {
                topMargin = pad
            })
        }
        setContentView(layout)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setMessage(message: CharSequence): PromptDialog {
        messageView.text = message
        return this
    }

    fun setPositiveButton(text: CharSequence, listener: View.OnClickListener?): PromptDialog {
        positiveView.text = text
        positiveView.setOnClickListener {
            // The listener runs before dismiss, so the dialog is still showing when it is called.
            listener?.onClick(it)
            dismiss()
        }
        return this
    }
}

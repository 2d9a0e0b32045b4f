/*
 * A demo screen holding three toolbars, each given its own ScrollWheelBase listener bound to this
 * activity with index 0, 1 or 2; start opens it from a given Context.
 */
package com.zalneren.cleanup.business.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.debugtools.ScrollWheelBase
import bindings.ToolbarDemoBinding

class ToolbarDemoActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ToolbarDemoActivity::class.java))
        }
    }

    /**
     * Inflated lazily on its first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ToolbarDemoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar1.setListener(
            ScrollWheelBase(this, 0)
        )
        binding.toolbar2.setListener(
            ScrollWheelBase(this, 1)
        )
        binding.toolbar3.setListener(
            ScrollWheelBase(this, 2)
        )
    }
}

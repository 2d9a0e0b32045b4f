package com.zalneren.cleanup.business.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.debugtools.ScrollWheelBase
import binding.ToolbarDemoBinding

class ToolbarDemoActivity : AppCompatActivity() {
    companion object

    val binding by lazy {
        ToolbarDemoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each toolbar gets its own ScrollWheelBase for this activity, with indices 0, 1 and 2 in
        // toolbar order.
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

/*
 * A test screen that shows 100 generated text rows in a MultiTypeAdapter list and wires its button
 * to an IndexedClickListener; the data is loaded once in onCreate, after the adapter is attached.
 */
package com.zalneren.cleanup.business.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.picker.MultiTypeAdapter
import bindings.PointScanBinding
import listeners.IndexedClickListener

class PointScanActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    val binding by lazy {
        PointScanBinding.inflate(layoutInflater)
    }

    val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.button.setOnClickListener(IndexedClickListener(5))
        binding.recyclerView.adapter = adapter

        initData()
    }

    private fun initData() {
        val list = arrayListOf<String>()
        repeat(100) {
            list.add("我是第${it}个")
        }
        // The adapter's own list is replaced in place, then notifyDataSetChanged redraws every
        // row.
        adapter.items.apply {
            clear()
            addAll(list)
        }
        adapter.notifyDataSetChanged()
    }
}

/*
 * Small helpers for image hashing, encoding and waiting. p counts the differing bits of two 64-bit
 * hashes, so 0 means equal and 64 means fully different. a applies a separable two-pass DCT to a
 * square grey image. k waits on a Future without giving up on interrupts.
 */
package com.bumptech.glide

import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import androidx.core.os.BundleCompat
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.math.cos
import kotlin.math.sqrt

object e_2 {
    /** Number of differing bits between two perceptual hashes. */
    @JvmStatic
    fun p(hash: Long, other: Long): Int = java.lang.Long.bitCount(hash xor other)

    /**
     * DCT-II of a square grey image given as ARGB pixels (the blue byte is the grey value); returns
     * the top-left 8x8 low-frequency coefficients, row by row.
     */
    @JvmStatic
    fun a(pixels: IntArray): DoubleArray {
        // n is the truncated square root of the pixel count, so the pixels must form a square; for
        // example, 1000 pixels give an n of 31.
        val n = sqrt(pixels.size.toDouble()).toInt()
        val coefficient = Array(n) { u ->
            val c = if (u == 0) sqrt(1.0 / n) else sqrt(2.0 / n)
            DoubleArray(n) { x -> c * cos((2 * x + 1) * u * Math.PI / (2 * n)) }
        }
        // The first pass transforms along x for every y; the second keeps only the first size
        // frequencies in each direction.
        val rows = Array(n) { u ->
            DoubleArray(n) { y ->
                var sum = 0.0
                for (x in 0 until n) sum += coefficient[u][x] * (pixels[x * n + y] and 0xFF)
                sum
            }
        }
        // At most 8x8 coefficients are kept: a 32-pixel side yields 64 values, a 4-pixel side
        // yields 16.
        val size = minOf(8, n)
        val result = DoubleArray(size * size)
        for (u in 0 until size) {
            for (v in 0 until size) {
                var sum = 0.0
                for (y in 0 until n) sum += rows[u][y] * coefficient[v][y]
                result[u * size + v] = sum
            }
        }
        return result
    }

    /** Bytes as a Base64 string without line breaks. */
    @JvmStatic
    fun e(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun <T : Parcelable> n(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** The result of a done future, waiting through interrupts and restoring the flag afterwards. */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> k(future: Future<V>): V {
        // Interrupts are swallowed while waiting; the flag is restored in finally, even when get
        // throws ExecutionException.
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}

/*
 * Ranks traffic size units by integer type, from B (0) up to G (3).
 */
package com.pellenor.manager.charging.bean

enum class TrafficUnit(val type: Int) {
    G(3), M(2), K(1), B(0)
}

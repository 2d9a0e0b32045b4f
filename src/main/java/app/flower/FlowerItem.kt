/*
 * Pairs a FlowerDetail with selected and enabled flags, defaulting to unselected and enabled.
 */
package app.flower

import com.pellenor.manager.charging.flower.network.response.FlowerDetail

class FlowerItem(
    val detail: FlowerDetail,
    val selected: Boolean = false,  // 默认没选中
    val enabled: Boolean = true  // 默认可用
)

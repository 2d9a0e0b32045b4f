/*
 * Gathers unrelated helpers in the companion of an abstract class whose subclasses supply two
 * callbacks. One group works on bytes, files and time: an uppercase MD5 hex digest, a packet
 * duration and three-part init data built from raw audio header bytes, a seconds offset from a
 * Date, and recursive deletion. Another group drives the app: a heartbeat report limited to once
 * per local calendar day through a stored timestamp, a device ID lookup that lazily creates a
 * shared provider, and a channel value read from manifest meta-data. The feature helpers k, l, o
 * and q share one mapping from feature number to album-config key, so that flag decides whether l
 * runs its callback, whether o shows a guide and whether q sets an exit animation. The largest
 * routine walks widget chains in a container, links their nodes once, and then hands anchor
 * variables, margins and strengths to the system object in a fixed order.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.retain.ui.ClickAction
import base.BaseActivity
import binding.FrameGuideBinding
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.repeat.AlbumRepeatActivity
import com.zalneren.cleanup.business.similar.AlbumSimilarActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeActivity
import album.synthesize.AppUtils
import app.core2.MultiRoleHolder
import device.DeviceInfoProvider
import app.zallevex.LaunchPageIntentSetter
import guide.LayoutGuideBinding
import app.util5.AppUtils.postReport
import app.login.ui.ResourceUtils
import android.text.TextUtils
import app.util6.Logger2
import app.util6.AppUtils.Companion.getAdCounterPrefs
import util.setClickListener
import D.j_2
import F.b_2
import F.c_2
import F.e_2
import F6.z_2
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Subclasses implement n and m. All other members live in the companion and are called without an
 * instance.
 */
abstract class d_2 { companion object {
/**
 * b and a must be assigned before they are read, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
lateinit var b: Context
lateinit var a: Application
/**
 * 加密函数(md5)
 * @param data 待加密的字符串
 */
fun a(data: String): String {
    // MD5 yields 16 bytes, so the result is 32 hex characters. If the MD5 algorithm is
    // unavailable, the input string is returned unchanged instead of a hash.
    return try {
        val alg = MessageDigest
                .getInstance("MD5")
        // Kotlin's toByteArray encodes as UTF-8, so the same text gives the same digest whatever
        // the device's default charset is.
        val bts = alg.digest(data.toByteArray())
        val len = bts.size
        val sb = StringBuffer()
        for (i in 0 until len) {
            // Masking with 0xFF turns a negative byte such as -1 into 255. toHexString then yields
            // "ff" rather than "ffffffff".
            val neg = bts[i].toInt() and 0xFF
            var stmp = Integer.toHexString(neg)

            // Single-digit values are padded: 0x0A gives "a", which becomes "0a". This keeps every
            // byte at exactly two characters.
            if (stmp.length < 2) {
                stmp = "0$stmp"
            }
            sb.append(stmp)
        }
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        sb.toString().uppercase(Locale.ROOT)
    } catch (nsae: NoSuchAlgorithmException) {
        nsae.printStackTrace()
        data
    }
}

@JvmStatic
fun b(){
    // The default 0 means no heartbeat has been stored yet. In that case the same-day check is
    // skipped and the report is sent at once.
    val lastTriggerTime = getAdCounterPrefs().getLong("key_heartbeat_trigger_time", 0)
    val currentTime = System.currentTimeMillis()

    Logger2.log("check heartbeat")
    if (lastTriggerTime != 0L) {
        // Both instants are read in the default time zone, so "same day" follows local midnight,
        // not 24 elapsed hours. For example, 23:59 and 00:01 the next morning count as different
        // days, and both report.
        val lastCalendar = Calendar.getInstance()
        lastCalendar.setTimeInMillis(lastTriggerTime)
        val calendarNow = Calendar.getInstance()
        calendarNow.setTimeInMillis(currentTime)
        // Era and year are compared together with day of year so that day 5 of one year never
        // matches day 5 of another.
        val lastEra = lastCalendar[Calendar.ERA]
        val lastYear = lastCalendar[Calendar.YEAR]
        val lastDay = lastCalendar[Calendar.DAY_OF_YEAR]
        val era = calendarNow[Calendar.ERA]
        val year = calendarNow[Calendar.YEAR]
        val day = calendarNow[Calendar.DAY_OF_YEAR]
        // 同一天内只上报一次
        if (lastEra == era && lastYear == year && lastDay == day) return
    }
    // The timestamp is written before postReport runs, so the day counts as reported whatever the
    // outcome of the report. apply writes asynchronously.
    getAdCounterPrefs().edit().putLong("key_heartbeat_trigger_time", currentTime).apply()
    Logger2.log("report heartbeat")
    postReport("xh_heartbeat", currentTime, null)
}

/**
 * 遍历所有的链，为每一条链添加约束关系。
 */
fun c(
    container: e_2,
    system: D.d_2,
    chainHeads: ArrayList<F.d_2>?,
    orientation: Int
) /*水平链还是垂直链*/ {
    val offset: Int /*要将锚点设置成约束，通过这个offset来找到对应的锚点*/
    val chainsCount: Int /*链的数量*/
    val chains: Array<b_2>
    // Orientation 0 reads the count and array from z0 and C0 and uses anchor index 0 for starts.
    // Any other value reads A0 and B0 and uses index 2. A widget's start anchor is at offset and
    // its end anchor at offset + 1.
    if (orientation == 0) {
        offset = 0
        chainsCount = container.z0
        chains = container.C0
    } else {
        offset = 2
        chainsCount = container.A0
        chains = container.B0
    }
    //遍历所有的链
    for (i in 0 until chainsCount) {
        // Only the first chainsCount entries of chains are read.
        val chain: b_2 = chains[i]
        val firstNode = chain.a
        // q marks a chain whose node links and counters are already built. Later calls skip
        // straight to constraint creation, so the counters i and j are not incremented a second
        // time.
        if (!chain.q) {
            // dimOffset comes from the chain's own l, not from orientation. An l of 0 or 1 picks
            // anchor index 0 or 2.
            val dimOffset: Int = chain.l * 2
            var current: F.d_2 = firstNode
            var last: F.d_2 = firstNode
            var done: Boolean = false
            // 遍历当前链
            while (!done) {
                chain.i=chain.i+1 /*用于计算这条链中有多少节点*/
                current.m0[chain.l] = null /*将current的下一个控件设为null，在下面再用last的next指向current*/
                current.l0[chain.l] = null /*清除current指向下一个匹配约束节点的链接*/
                val anchors: Array<c_2> = current.Q
                if (current.g0 != 8) { /*当组件不是GONE的时候才会进行 */
                    current.k(chain.l)
                    anchors[dimOffset].e()
                    anchors[dimOffset + 1].e()
                    anchors[dimOffset].e()
                    anchors[dimOffset + 1].e()
                    /*记录第一个可见节点*/
                    if (chain.b == null) chain.b = current
                    /*将chain的d指向最后一个可见节点*/
                    chain.d = current
                    //处理 MATCH_CONSTRAINT
                    val dimensionBehaviour: Int = current.p0[chain.l]
                    if (dimensionBehaviour == 3) {
                        val matchConstraintDefault: Int = current.t[chain.l]
                        // Only defaults 0, 2 and 3 are counted in j and linked through l0. Nodes
                        // with other defaults are left out of both.
                        if (matchConstraintDefault == 0 || matchConstraintDefault == 3 || matchConstraintDefault == 2) {
                            /*记录匹配约束节点的数量*/
                            chain.j=chain.j+1
                            /*累计权重*/
                            val weight: Float = current.k0[chain.l]
                            // Negative weights are not added, so k is the sum of the positive
                            // weights only. For example, weights 1, -1 and 2 give k = 3.
                            if (weight > 0) chain.k = chain.k + weight
                            // Only defaults 0 and 3 join list h, which the weight pass reads
                            // later. Default 2 is counted and linked but gets no weight handling.
                            if (current.g0 != 8 && dimensionBehaviour == 3
                                && (matchConstraintDefault == 0 || matchConstraintDefault == 3)) {
                                // A negative weight sets n and any other weight sets o. When both
                                // are set, p becomes true after the walk.
                                if (weight < 0) {/*存在未定义的权重*/
                                    chain.n = true
                                } else {
                                    chain.o = true
                                }
                                if (chain.h == null) chain.h = ArrayList()
                                chain.h.add(current)
                            }
                            if (chain.f == null) {
                                chain.f = current /*链的f指向第一个匹配约束节点*/
                            }
                            // l0 forms a singly linked list that starts at f and runs through each
                            // later match-constraint node, with g as its tail.
                            if (chain.g != null) {
                                chain.g.l0[chain.l] = current /*上一个匹配约束节点指向current*/
                            }
                            // 更新 chain 的 g
                            chain.g = current
                        }
                        // 只读取字段，没有其他作用
                        if (chain.l == 0) {
                            if (current.r == 0 && current.u == 0) {
                                current.v
                            }
                        } else if (current.s == 0 && current.x == 0) {
                            current.y
                        }
                    }
                }
                // On the first pass last and current are the same node, so nothing is linked.
                // After that, m0 links each node to the next one, gone nodes included.
                if (last !== current) { /*初始化的时候last和current指向统一对象*/
                    last.m0[chain.l] = current /*将last的next指向current*/
                }
                //一直往下推
                val nextAnchor = anchors[dimOffset + 1].f
                var next: F.d_2? = null
                if (nextAnchor != null) {
                    next = nextAnchor.d
                    val nextTarget = next.Q[dimOffset].f
                    if (nextTarget == null || nextTarget.d !== current) {
                        next = null
                    }
                }
                // At the end, current stays on the final node, so chain.c receives the last node
                // reached.
                if (next == null) {
                    next = current
                    done = true
                }
                last = current
                current = next
            }
            if (chain.b != null) chain.b.Q[dimOffset].e()
            if (chain.d != null) chain.d.Q[dimOffset + 1].e()
            chain.c = current /*链的最后一个节点*/
            // chain.e is the node whose style fields (i0, j0) and bias fields (d0, e0) are read
            // below. It is the final node for l 0 chains when m is set, and the first node
            // otherwise.
            if (chain.l == 0 && chain.m) {
                chain.e = current
            } else {
                chain.e = firstNode
            }
            // p is true only when the chain's default 0 or 3 match-constraint nodes mix negative
            // and non-negative weights.
            chain.p = chain.o && chain.n
        }
        // q is set even when the links already existed, so the linking walk runs once per chain.
        chain.q = true
        // chainHeads 为空或包含该链的第一个节点时才添加约束
        if (chainHeads == null || chainHeads.contains(firstNode)) {
            // head holds chain.c, the final node of the walk. first and last are the first and
            // last non-gone nodes, which differ from firstNode and head when the ends are gone.
            val head = chain.c
            val first: F.d_2? = chain.b
            var last: F.d_2? = chain.d
            val single = chain.e
            var totalWeight: Float = chain.k
            // A value of 2 in the container's p0 for this orientation turns on the extra
            // wrap-content calls below.
            val isWrapContent: Boolean = container.p0[orientation] == 2
            val spread: Boolean
            val spreadInside: Boolean
            val packed: Boolean
            if (orientation == 0) { /*水平方向*/
                // A style of 0, 1 or 2 sets exactly one flag. Any other value sets none, and then
                // only a chain with a single visible node gets the end-to-end link below.
                spread = single.i0 == 0
                spreadInside = single.i0 == 1
                packed = single.i0 == 2
            } else { /*竖直方向*/
                spread = single.j0 == 0
                spreadInside = single.j0 == 1
                packed = single.j0 == 2
            }
            var current: F.d_2 = firstNode
            var done: Boolean = false
            //为链上每个节点的起始锚点与其目标建立约束
            while (!done) {
                val anchor: c_2 = current.Q[offset]
                // The base strength is 1 for packed chains and 4 otherwise. Packed nodes after the
                // first visible node are raised to 8. A match-constraint node with default 0 in a
                // non-packed chain, or a packed first visible node whose S flag is set, uses 5.
                var strength: Int = if (packed) 1 else 4
                var margin = anchor.e()
                val useWrapDimension = (current.p0[orientation] == 3 && current.t[orientation] == 0)
                val neighbour: c_2? = anchor.f /*该anchor的目标anchor*/
                // For every node except firstNode, the target anchor's e() value is added. For
                // example, an own value of 8 plus a target value of 4 gives 12.
                if (neighbour != null && current !== firstNode) {
                    margin += neighbour.e()
                }
                if (packed && current !== firstNode && current !== first) {
                    strength = 8
                }

                // Add the constraint.
                if (neighbour != null) {
                    /*current是第一个可见节点*/
                    if (current === first) {
                        // The first visible node goes to system.f with 6 and every other node with
                        // 8. The strength-based system.e call follows in both cases.
                        system.f(
                            anchor.i,
                            neighbour.i,
                            margin,
                            6
                        )
                    } else {
                        system.f(
                            anchor.i,
                            neighbour.i,
                            margin,
                            8
                        )
                    }
                    if (useWrapDimension && !packed) {
                        strength = 5
                    }
                    //添加约束
                    if (current === first && packed && current.S[orientation]) {
                        strength = 5
                    }
                    system.e(
                        anchor.i,
                        neighbour.i,
                        margin,
                        strength
                    )
                }
                val nextAnchor: c_2 = current.Q[offset+1]
                // In wrap-content mode, each visible match-constraint node ties its end to its
                // start with 0 and 5. Every node's start is also passed against the container's
                // start with 0 and 8.
                if (isWrapContent) {
                    if (current.g0 != 8 && current.p0[orientation] == 3) {
                        system.f(
                            nextAnchor.i,
                            anchor.i,
                            0,
                            5
                        )
                    }
                    system.f(
                        anchor.i,
                        container.Q[offset]
                            .i,
                        0,
                        8
                    )
                }
                // This uses the same back-pointer test as the linking walk, so a one-way
                // connection stops the loop here too.
                val neighborAnchor: c_2? = nextAnchor.f /*current链上的下一个节点。*/
                var next: F.d_2? = null
                if (neighborAnchor != null) {
                    next = neighborAnchor.d
                    val nextTarget = next.Q[offset].f
                    if (nextTarget == null || nextTarget.d !== current) { // don't go further
                        next = null
                    }
                }
                if (next != null) {
                    current = next
                } else {
                    done = true
                }
            }

            /*
             * Now, let's take care of the last dangling side of the chain
             */
            if (last != null && head.Q[offset + 1]
                    .f != null
            ) {
                // This block runs only when head's end anchor has a target. A non-packed
                // match-constraint end tied to the container first gets a strength 5 call, and a
                // packed end tied to the container gets strength 4. The end always goes to
                // system.g against head's target with the negated margin and 6.
                val nextAnchor: c_2 = last.Q[offset + 1]
                val edge: Int = last.p0[orientation]
                if (edge == 3 && last.t[orientation] == 0
                    && !packed && nextAnchor.f.d === container
                ) {
                    system.e(
                        nextAnchor.i,
                        nextAnchor.f.i,
                        -nextAnchor.e(),
                        5
                    )
                } else if (packed) {
                    if (nextAnchor.f.d === container) {
                        system.e(
                            nextAnchor.i,
                            nextAnchor.f.i,
                            -nextAnchor.e(),
                            4
                        )
                    }
                }
                system.g(
                    nextAnchor.i,
                    head.Q[offset + 1].f.i,
                    -nextAnchor.e(),
                    6
                )
            }

            /*wrap_content 时将父view的最后一个anchor约束到head的最后一个anchor*/
            if (isWrapContent) {
                // The margin is head's own end e() value, and the strength is 8.
                system.f(
                    container.Q[offset + 1].i,
                    head.Q[offset + 1].i,
                    head.Q[offset + 1].e(),
                    8
                )
            }
            // Weight sharing needs at least two nodes in h. With one node or none, no ratio rows
            // are built.
            if (chain.h != null) {
                val count = chain.h.size
                if (count > 1) {
                    if (chain.n && !chain.p) {
                        // With undefined weights and p false, the total becomes the count j, and
                        // each negative weight below is treated as 1. Three such nodes therefore
                        // share the space equally.
                        totalWeight = chain.j.toFloat()
                    }
                    var previous: F.d_2? = null
                    var previousWeight = 0f
                    for (j in 0 until count) {
                        val widget: F.d_2 = chain.h[j] as F.d_2
                        var weight: Float = widget.k0[orientation]
                        val inner: c_2 = widget.Q[offset]
                        val innerNext: c_2 = widget.Q[offset + 1]
                        // When p is set, a negative-weight node only ties its end to its start
                        // with 0 and 4. It takes no part in the ratios and does not become
                        // previous.
                        if (weight < 0) {
                            if (chain.p) {
                                system.e(
                                    innerNext.i,
                                    inner.i,
                                    0,
                                    4
                                )
                                continue
                            } else {
                                weight = 1f
                            }
                        }
                        // A zero weight ties end to start with 0 and 8 and does not become
                        // previous, so the next weighted node is compared with the one before it.
                        if (weight == 0f) {
                            system.e(
                                innerNext.i,
                                inner.i,
                                0,
                                8
                            )
                        } else {
                            /*给节点赋予weight权重*/
                            if (previous != null) {
                                // Build constraint
                                val previousNextAnchor: c_2 = previous.Q[offset]
                                val previousAnchor: c_2 = previous.Q[offset + 1]
                                val variableA: j_2 = previousNextAnchor.i
                                val variableB: j_2 = previousAnchor.i
                                val variableC: j_2 = inner.i
                                val variableD: j_2 = innerNext.i
                                // The row from system.l gets b = 0 and coefficients on A and B
                                // (previous start and end) and on C and D (current start and end).
                                // The row is then passed to system.c.
                                val r: D.c_2 = system.l()
                                r.b = 0f
                                if (totalWeight != 0f
                                    && previousWeight != weight
                                ) {
                                    if (previousWeight == 0f) {
                                        r.d.c(variableA, 1f)
                                        r.d.c(variableB, -1f)
                                    } else if (weight == 0f) { // nothing to balance
                                        r.d.c(variableC, 1f)
                                        r.d.c(variableD, -1f)
                                    } else { // calculate balance
                                        // Example: previous weight 1, weight 2 and total 3 give
                                        // ratios 1/3 and 2/3, so percent is 0.5. A and B get 1 and
                                        // -1, while D gets 0.5 and C gets -0.5.
                                        val previousRatio: Float = previousWeight / totalWeight
                                        val ratio: Float = weight / totalWeight
                                        val percent = previousRatio / ratio
                                        r.d.c(variableA, 1f)
                                        r.d.c(variableB, -1f)
                                        r.d.c(variableD, percent)
                                        r.d.c(variableC, -percent)
                                    }
                                } else { //权重相同或总权重为0时，两个控件尺寸相等
                                    // Equal weights, or a total of 0, give all four coefficients a
                                    // magnitude of 1.
                                    r.d.c(variableA, 1f)
                                    r.d.c(variableB, -1f)
                                    r.d.c(variableD, 1f)
                                    r.d.c(variableC, -1f)
                                }
                                system.c(r)
                            }
                            previousWeight = weight /*记录下weight*/
                            previous = widget /*这记录了节点*/
                        }
                    }
                }
            }

            /*
             * Link Head left and Tail right.
             */
            if (first != null && (first === last || packed)) {
                // This runs for a single visible node or a packed chain. The first visible start
                // and the last visible end (or head's end when last is null) go to system.b with
                // firstNode's and head's outer targets, the bias d0 for orientation 0 or e0
                // otherwise, and 7. Nothing is added if either outer target is missing.
                val firstAnchor: c_2 = firstNode.Q[offset]
                val lastAnchor: c_2 = head.Q[offset + 1]
                val firstTarget: j_2? = if (firstAnchor.f != null) firstAnchor.f.i else null
                val lastTarget: j_2? = if (lastAnchor.f != null) lastAnchor.f.i else null
                val beginTarget: c_2 = first.Q[offset]
                val endTarget: c_2 = if (last != null) last.Q[offset + 1] else lastAnchor
                if (firstTarget != null && lastTarget != null) {
                    //first 的起始边距
                    val beginMargin = beginTarget.e()
                    //last 的末尾边距
                    val endMargin = endTarget.e()
                    val bias = if (orientation == 0) single.d0 else single.e0
                    system.b(
                        beginTarget.i,
                        firstTarget,
                        beginMargin,
                        bias,
                        lastTarget,
                        endTarget.i,
                        endMargin,
                        7
                    )
                }
            } else if (spread && first != null) {
                val count = chain.j
                // This holds when every node, gone ones included, is a counted match-constraint
                // node. For example, i = 3 and j = 3 give strength 8, while one fixed node (i = 3,
                // j = 2) gives 5.
                val applyFixedEquality = count > 0 && chain.i == count
                var widget: F.d_2? = first
                var previousVisible: F.d_2 = first
                var next: F.d_2? = null
                while (widget != null) {
                    next = widget.m0[orientation] //下一个节点
                    /*跳过GONE的节点*/
                    while (next != null && next.g0 == 8) {
                        next = next.m0[orientation]
                    }
                    // Gone nodes are skipped through m0. A node with no visible successor is
                    // handled only when it is the last visible node.
                    if (next != null || widget === last) {
                        val begin: c_2 = widget.Q[offset]
                        val beginTarget: j_2? = begin.i
                        val end: c_2? = begin.f
                        var endTarget: j_2? = if (end != null) end.i else null
                        // From the second visible node on, the end target is the previous visible
                        // node's end. For the first visible node it is firstNode's start target.
                        if (previousVisible !== widget) {
                            endTarget = previousVisible.Q[offset + 1].i
                        } else if (widget === first) {
                            endTarget = firstNode.Q[offset].f?.i
                        }
                        val beginMargin = begin.e()
                        var endMargin: Int = widget.Q[offset + 1].e()
                        val nextBegin: c_2?
                        val startTarget: j_2?
                        if (next != null) {
                            nextBegin = next.Q[offset]
                            startTarget = nextBegin.i
                        } else {
                            // The last visible node takes the target of head's end anchor as its
                            // next start.
                            nextBegin = head.Q[offset + 1].f
                            startTarget = nextBegin?.i
                        }
                        val endVariable: j_2? = widget.Q[offset + 1].i
                        if (nextBegin != null) {
                            // Facing margins are summed. For example, a widget end of 4 and a next
                            // start of 6 give endMargin 10.
                            endMargin = nextBegin.e() + endMargin
                        }
                        var startMargin = previousVisible.Q[offset + 1].e() + beginMargin
                        if (!(beginTarget == null || endTarget == null || startTarget == null || endVariable == null)) {
                            // The outermost sides use only their own margin, not a sum.
                            if (widget === first) {
                                startMargin = first.Q[offset].e()
                            }
                            if (widget === last) {
                                endMargin = last!!.Q[offset + 1].e()
                            }
                            system.b(
                                beginTarget,
                                endTarget,
                                startMargin,
                                0.5f,
                                startTarget,
                                endVariable,
                                endMargin,
                                if (applyFixedEquality) 8 else 5
                            )
                        }
                    }
                    if (widget.g0 != 8) {
                        previousVisible = widget
                    }
                    widget = next
                }
            } else if (spreadInside && first != null) {
                val count = chain.j
                val applyFixedEquality = count > 0 && chain.i == count
                var previousVisible: F.d_2 = first
                var widget: F.d_2? = first
                var next: F.d_2? = null
                while (widget != null) {
                    next = widget.m0[orientation]
                    while (next != null && next.g0 == 8) {
                        next = next.m0[orientation]
                    }
                    // Only interior visible nodes are centred here, between the previous visible
                    // end and the next start. first and last are handled after the loop.
                    if (widget !== first && widget !== last && next != null) {
                        // When next is last, next is cleared so the else branch uses last's start.
                        // Because widget then becomes null, this also ends the loop.
                        if (next === last) {
                            next = null
                        }
                        val begin: c_2 = widget.Q[offset]
                        val beginTarget: j_2? = begin.i
                        val previousEnd: c_2 = previousVisible.Q[offset + 1]
                        val endTarget: j_2? = previousEnd.i
                        val beginMargin = begin.e()
                        val widgetEndMargin: Int = widget.Q[offset + 1].e()
                        val nextBegin: c_2?
                        val startTarget: j_2?
                        val endVariable: j_2?
                        if (next != null) {
                            nextBegin = next.Q[offset]
                            startTarget = nextBegin.i
                            endVariable = nextBegin.f?.i
                        } else {
                            nextBegin = last!!.Q[offset]
                            startTarget = nextBegin?.i
                            endVariable = widget.Q[offset + 1].i
                        }
                        val endMargin: Int = if (nextBegin != null) nextBegin.e() + widgetEndMargin else widgetEndMargin
                        val startMargin = previousEnd.e() + beginMargin
                        // The strength is 8 when every node is a counted match-constraint node,
                        // otherwise 4.
                        val endStrength: Int =
                            if (applyFixedEquality) 8 else 4
                        if (!(beginTarget == null || endTarget == null || startTarget == null || endVariable == null)) {
                            system.b(
                                beginTarget,
                                endTarget,
                                startMargin,
                                0.5f,
                                startTarget,
                                endVariable,
                                endMargin,
                                endStrength
                            )
                        }
                    }
                    if (widget.g0 != 8) {
                        previousVisible = widget
                    }
                    widget = next
                }

                //约束first的起始锚点和last的末尾锚点
                val firstBegin: c_2 = first.Q[offset]
                val headBegin: c_2? = firstNode.Q[offset].f
                val lastEnd: c_2 = last!!.Q[offset + 1]
                val headEnd: c_2? = head.Q[offset + 1].f
                if (headBegin != null) {
                    if (first !== last) {
                        system.e(
                            firstBegin.i,
                            headBegin.i,
                            firstBegin.e(),
                            5
                        )
                    } else if (headEnd != null) {/*只有一个可见节点的时候*/
                        system.b(
                            firstBegin.i,
                            headBegin.i,
                            firstBegin.e(),
                            0.5f,
                            lastEnd.i,
                            headEnd.i,
                            lastEnd.e(),
                            5
                        )
                    }
                }
                if (headEnd != null && first !== last) {/*first != last的时候才绑定尾部*/
                    system.e(
                        lastEnd.i,
                        headEnd.i,
                        -lastEnd.e(),
                        5
                    )
                }
            }
            // For both spread styles with two or more visible nodes, one more system.b call spans
            // the first visible start to the outer end target, with 0.5 and 5. When head differs
            // from last, the end target comes from head's end anchor.
            if (spread || spreadInside) {
                if (first != null && first !== last) {
                    val firstBegin: c_2 = first.Q[offset]
                    if (last == null) {
                        last = first
                    }
                    var firstEndFinal: c_2 = last.Q[offset + 1]
                    val firstBeginTarget: j_2? = firstBegin.f?.i
                    var closingEnd: j_2? = firstEndFinal.f?.i
                    if (head !== last) {/*链尾*/
                        closingEnd = head.Q[offset + 1].f?.i
                    }
                    if (first === last) {
                        firstEndFinal = first.Q[offset + 1]
                    }
                    if (!(firstBeginTarget == null || closingEnd == null)) {
                        system.b(
                            firstBegin.i,
                            firstBeginTarget,
                            firstBegin.e(),
                            0.5f,
                            closingEnd,
                            firstEndFinal.i,
                            last.Q[offset + 1].e(),
                            5
                        )
                    }
                }
            }
        }
    }
}

/**
 *
 * @param b1 目标字节
 * @param b2 目标字节的下一个字节
 * @return 该音频包的时长（微秒）
 */
fun j(b1: Byte, b2: Byte): Long {
    val ub1 = b1.toInt() and 0xff
    // The low two bits of b1 choose the frame count: 0 gives 1, 1 and 2 give 2, and 3 reads the
    // count from the low six bits of b2, so 0 to 63.
    val c: Int = b1.toInt() and 3
    val frameCount: Int = when (c) {
        0 -> 1
        3 -> b2.toInt() and 0x3f
        else -> 2
    }
    // The top five bits of b1 form config, from 0 to 31. Its low two bits scale the frame
    // duration.
    val config = ub1 shr 3
    val configLow = config and 3

    // Example: b1 = 0xFC gives config 31 and configLow 3, so the duration is 2500 shl 3 = 20000
    // µs. With c = 0 there is one frame, and 20000 is returned.
    val frameDuration: Int = if (config >= 16) { //16~31
        2500 shl configLow
    } else if (config >= 12) { //12~15
        10000 shl (configLow and 1)
    } else if (configLow == 3) {
        60000
    } else {
        10000 shl configLow //0~11
    }
    // The product is computed as a Long. A frame count of 0 from b2 yields 0.
    return frameCount * frameDuration.toLong()
}

/**
 * 构建初始化数据：原始字节、由 bytes[10..11] 的采样数按 48kHz 换算的时长（纳秒）和固定的 80000000 纳秒
 * @param bytes 原始字节数组。
 * @return 三段数据组成的列表
 */
fun d(bytes: ByteArray): ArrayList<ByteArray> {
    val sampleRate = 48000L
    // bytes[10] is the low byte and bytes[11] the high byte, and arrays shorter than 12 throw
    // IndexOutOfBoundsException. Example: 0x38 and 0x01 give 312, and 312 × 1e9 / 48000 =
    // 6,500,000 ns. Multiplying first keeps precision, and the largest value, 65535 × 1e9, still
    // fits in a Long.
    val timestamp: Long =
        ((bytes[11].toInt() and 0xff) shl 8 or (bytes[10].toInt() and 0xff)) * 1000000000L / sampleRate
    val list: ArrayList<ByteArray> = ArrayList(3)
    // ArrayList.add stores the caller's array reference, so later changes to that array show
    // through the list's first entry.
    list.add(bytes)
    // Both 8-byte entries use the device's native byte order.
    val bytes1 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(timestamp).array()
    list.add(bytes1)
    val bytes2 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array() //80ms
    list.add(bytes2)
    return list
}

/**
 * 返回设备 ID，获取不到时返回全 f 的默认值。
 */
@JvmStatic
fun e(context: Context?): String {
    // The instance is read again inside the lock so only one thread creates the provider. A null
    // context leaves the instance null and returns the default, and a later call with a context
    // can still create it.
    var deviceInfo = DeviceInfoProvider.instance
    synchronized(DeviceInfoProvider::class.java) {
        deviceInfo = DeviceInfoProvider.instance
        if (deviceInfo == null) {
            deviceInfo = context?.let { DeviceInfoProvider.create(it) }
            DeviceInfoProvider.instance = deviceInfo
        }
    }
    // An empty ID also falls back to the default.
    return if (deviceInfo == null || TextUtils.isEmpty(deviceInfo!!.id)) "ffffffffffffffffffffffff" else deviceInfo!!.id
}

/**
 * 将给定的 [t] 限制在 [min] 和 [max] 之间
 */
inline fun f(t: Int, min: Int, max: Int) = if (t < min) min else if (t > max) max else t

/**
 * 返回自 1904 年 1 月 1 日 0:00 起的秒数。
 */
fun Date.g(): Long {
    // Integer division drops the milliseconds. For example, Date(1999) gives 1 + 2082844800, and
    // Date(0) gives exactly 2082844800.
    return this.time / 1000L + 2082844800L
}

fun h(dir: File): Boolean {
    if (dir.isDirectory) {
        // A directory whose listing returns null yields false without deleting anything.
        val children = dir.listFiles() ?: return false
        var success = true
        for (child in children) {
            // The recursive call is evaluated before the && check, so a failed child does not stop
            // its siblings from being deleted. The directory itself is deleted only if every child
            // was.
            val ret = h(child)
            success = ret && success
        }
        return success && dir.delete()
    }
    // Plain files go straight to delete, which returns false for a path that does not exist.
    return dir.delete()
}

fun i(context: Context): String {
    val packageManager = context.packageManager
    val packageName = context.packageName
    var applicationInfo: ApplicationInfo
    try {
        // GET_META_DATA is needed for metaData to be filled in.
        applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val msg = applicationInfo.metaData["app.build.channel"]
        // A missing key yields the text "null", because toString on a null Any? returns "null". A
        // non-string value yields its own toString form.
        return msg.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // This is reached only after NameNotFoundException.
    return ""
}

/**
 * Feature numbers 1 to 6 each have their own album-config key, and every other number shares one
 * key. A missing key counts as enabled, and l, o and q use the same mapping.
 */
fun k(feature: Int): Boolean =
    when (feature) {
        1 -> AppUtils.getAlbumConfig().getBoolean("k_r_a_p", true)
        2 -> AppUtils.getAlbumConfig().getBoolean("k_s_a_p", true)
        3 -> AppUtils.getAlbumConfig().getBoolean("k_s_v_p", true)
        4 -> AppUtils.getAlbumConfig().getBoolean("k_s_s_p", true)
        5 -> AppUtils.getAlbumConfig().getBoolean("k_s_p", true)
        6 -> AppUtils.getAlbumConfig().getBoolean("k_f_v_p", true)
        else -> AppUtils.getAlbumConfig().getBoolean("k_e_a_p", true)
    }
fun l(activity: FragmentActivity, feature: Int, function: (() -> Unit)?) = with(activity) {
    // The activity is started for every feature, whatever the flag says. The flag read afterwards
    // only decides whether function runs, and a null function is skipped. This mapping repeats
    // k's, so the two must change together.
    val openPage = when (feature) {
        1 -> {
            startActivity(Intent(this, AlbumRepeatActivity::class.java), null)
            AppUtils.getAlbumConfig().getBoolean("k_r_a_p", true)
        }
        2 -> {
            startActivity(Intent(this, AlbumSimilarActivity::class.java).apply {
                // Features 2 to 4 open the same activity, as do 5, 6 and every other number. They
                // differ only by the setter lambda, which receives the intent before launch and
                // runs only when it is not null.
                LaunchPageIntentSetter.TYPE_TWO?.invoke(this)
            }, null)
            AppUtils.getAlbumConfig().getBoolean("k_s_a_p", true)
        }
        3 -> {
            startActivity(Intent(this, AlbumSimilarActivity::class.java).apply {
                LaunchPageIntentSetter.TYPE_THREE?.invoke(this)
            }, null)
            AppUtils.getAlbumConfig().getBoolean("k_s_v_p", true)
        }
        4 -> {
            startActivity(Intent(this, AlbumSimilarActivity::class.java).apply {
                LaunchPageIntentSetter.TYPE_FOUR?.invoke(this)
            }, null)
            AppUtils.getAlbumConfig().getBoolean("k_s_s_p", true)
        }
        5 -> {
            startActivity(Intent(this, AlbumSynthesizeActivity::class.java).apply {
                LaunchPageIntentSetter.FROM_PAGE_FIVE?.invoke(this)
            }, null)
            AppUtils.getAlbumConfig().getBoolean("k_s_p", true)
        }
        6 -> {
            startActivity(Intent(this, AlbumSynthesizeActivity::class.java).apply {
                LaunchPageIntentSetter.FROM_PAGE_SIX?.invoke(this)
            }, null)
            AppUtils.getAlbumConfig().getBoolean("k_f_v_p", true)
        }
        else -> {
            startActivity(Intent(this, AlbumSynthesizeActivity::class.java).apply {
                LaunchPageIntentSetter.FROM_PAGE_SEVEN?.invoke(this)
            }, null)
            AppUtils.getAlbumConfig().getBoolean("k_e_a_p", true)
        }
    }
    if (openPage) {
        function?.invoke()
    }
}
fun o(
    feature: Int,
    guideParent: ConstraintLayout,
    viewStub: FrameLayout,
    tvBottomTitle: AppCompatTextView,
    tvBottomInfo: AppCompatTextView,
    btn: AppCompatTextView
) {
    // When the flag is off, the whole guide parent is hidden and nothing is inflated.
    if (k(feature)) {
        val inflater = LayoutInflater.from(viewStub.context)
        val guideBinding = when (feature) {
            1 -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_repeat_album_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_repeat_album_info_text)
                val view = inflater.inflate(R.layout.layout_repeat_album_guide, viewStub, false)
                // missingId follows the lookup in progress, so the exception names the view that
                // was actually absent. tvTitle2 is looked up only after tvTitle1 is found.
                var missingId = R.id.tvTitle1
                val tvTitle1 = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                var tvTitle2: AppCompatTextView? = null
                if (tvTitle1 != null) {
                    missingId = R.id.tvTitle2
                    tvTitle2 = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                }
                if (tvTitle1 == null || tvTitle2 == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                LayoutGuideBinding(view as LinearLayout, tvTitle1, tvTitle2, 1)
            }
            2 -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_similarity_album_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_similarity_album_info_text)
                val view = inflater.inflate(R.layout.layout_similarity_album_guide, viewStub, false)
                var missingId = R.id.tvTitle1
                val tvTitle1 = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                var tvTitle2: AppCompatTextView? = null
                if (tvTitle1 != null) {
                    missingId = R.id.tvTitle2
                    tvTitle2 = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                }
                if (tvTitle1 == null || tvTitle2 == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                LayoutGuideBinding(view as LinearLayout, tvTitle1, tvTitle2, 2)
            }
            3 -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_similarity_video_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_similarity_video_info_text)
                val view = inflater.inflate(R.layout.layout_similarity_video_guide, viewStub, false)
                    ?: throw NullPointerException("rootView")
                FrameGuideBinding(view as FrameLayout, 3)
            }
            4 -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_similarity_short_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_similarity_short_info_text)
                val view = inflater.inflate(R.layout.layout_similarity_screen_short_guide, viewStub, false)
                    ?: throw NullPointerException("rootView")
                FrameGuideBinding(view as FrameLayout, 2)
            }
            5 -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_screen_short_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_screen_short_info_text)
                val view = inflater.inflate(R.layout.layout_screen_short_guide, viewStub, false)
                    ?: throw NullPointerException("rootView")
                FrameGuideBinding(view as FrameLayout, 1)
            }
            6 -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_video_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_video_info_text)
                val view = inflater.inflate(R.layout.layout_video_guide, viewStub, false)
                    ?: throw NullPointerException("rootView")
                FrameGuideBinding(view as FrameLayout, 4)
            }
            else -> {
                tvBottomTitle.text = ResourceUtils.getString(R.string.str_extra_album_title_text)
                tvBottomInfo.text = ResourceUtils.getString(R.string.str_extra_album_info_text)
                val view = inflater.inflate(R.layout.layout_extra_album_guide, viewStub, false)
                    ?: throw NullPointerException("rootView")
                FrameGuideBinding(view as FrameLayout, 0)
            }
        }
        // Views are inflated with attachToRoot false, and clearing viewStub first means repeated
        // calls replace the guide instead of stacking guides.
        viewStub.removeAllViews()
        viewStub.addView(guideBinding.root)
        // The parent is made fully opaque, and the button's ClickAction receives the feature
        // number and the parent.
        guideParent.alpha = 1f
        btn.setClickListener(ClickAction(feature, guideParent, 1))
    } else {
        guideParent.visibility = View.GONE
    }
}

fun q(act: BaseActivity, feature: Int) {
    if (k(feature)) {
        // An enter animation of 0 means none, so only the exit slide is set, and only when the
        // feature flag is on.
        act.overridePendingTransition(0, R.anim.bottom_full_screen_slide_out)
    }
}
/**
 * 在 f 中二分查找 position + 1，找不到时返回插入位置
 */
fun z_2.p(position: Int): Int {
    // The search looks for position + 1, not for position itself.
    val newPos = position + 1
    var left = 0
    // The upper bound comes from the size of e, while values are read from f. f must be sorted
    // ascending over that range for the halving to work.
    var right = e.size - 1
    while (true) {
        if (left <= right) {
            // ushr keeps the midpoint non-negative even if left + right overflows Int.
            val mid = (left + right).ushr(1)
            val mv = f[mid]
            when {
                mv < newPos -> left = mid + 1
                mv > newPos -> right = mid - 1
                else -> return mid
            }
        } else {
            // left is never negative, so index is always negative and inv() returns left, the
            // insertion point. Example: f = [2, 4, 6] and position 2 search for 3: mid 1 (4 > 3)
            // sets right to 0, then mid 0 (2 < 3) sets left to 1, so 1 is returned.
            val index = -left - 1
            return if (index < 0) index.inv() else index
        }
    }
}

}

    /**
     * Subclass hooks: n receives a MultiRoleHolder that may be null, and m receives a Throwable.
     */
    abstract fun n(it: MultiRoleHolder?)

    abstract fun m(it: Throwable)
}

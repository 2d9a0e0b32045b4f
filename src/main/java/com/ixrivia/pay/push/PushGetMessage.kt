/*
 * EventBus payload; MessageViewModel sets getMessage when a loaded page contains read messages.
 */
package com.ixrivia.pay.push

class PushGetMessage {
    var getMessage: Boolean = false
}

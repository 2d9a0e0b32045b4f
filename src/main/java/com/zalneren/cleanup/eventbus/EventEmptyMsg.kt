/*
 * Event with no payload; every instance holds the same fixed flags value.
 */
package com.zalneren.cleanup.eventbus

class EventEmptyMsg() {
    val flags = 0x00001000
}

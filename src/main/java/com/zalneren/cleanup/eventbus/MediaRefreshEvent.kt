/*
 * Event that carries only an integer type and nothing else.
 */
package com.zalneren.cleanup.eventbus

class MediaRefreshEvent(val type: Int)

/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.pellenor.manager.charging.eventbus

class EventMsg

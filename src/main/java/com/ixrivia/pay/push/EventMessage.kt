package com.ixrivia.pay.push

class EventMessage {
    var isRead = false
}

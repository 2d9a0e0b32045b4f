/*
 * Exposes a lambda that builds a new LazyHolder from the argument 2 on every call.
 */
package app.login.ui

import app.login.ui.LazyHolder as DefaultInstance

val defaultInstanceProvider = {
    DefaultInstance(2)
}

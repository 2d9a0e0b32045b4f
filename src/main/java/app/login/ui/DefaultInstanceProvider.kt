package app.login.ui

/**
 * Each call builds a new DefaultInstance(2); nothing is cached between calls.
 */
val defaultInstanceProvider = {
    DefaultInstance(2)
}

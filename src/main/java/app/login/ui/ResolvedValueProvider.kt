/*
 * Exposes a lambda that casts LoginLazyValues.baseValue.value to String and passes it to d_2.a.
 */
package app.login.ui

val resolvedValueProvider = {
    com.bumptech.glide.d_2.a(LoginLazyValues.baseValue.value as String)
}

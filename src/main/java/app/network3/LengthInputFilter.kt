package app.network3

import android.text.InputFilter

/**
 * Caps the quota field at eight characters, so the whole part always fits an Int.
 */
class LengthInputFilter : InputFilter.LengthFilter(8)

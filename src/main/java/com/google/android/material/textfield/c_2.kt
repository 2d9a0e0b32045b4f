/*
 * i reads the layout's edit text on each access, and is null while the layout has none.
 */
package com.google.android.material.textfield

import android.widget.EditText

/**
 * The clear-text end icon: a click empties [i], the layout's edit text.
 */
class c_2(textInputLayout: TextInputLayout) : n_2(textInputLayout) {
    val i: EditText?
        get() = textInputLayout.editText
}

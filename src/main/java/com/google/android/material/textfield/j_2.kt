/*
 * u toggles the dropdown based on whether its popup is showing; it does nothing when the layout's
 * edit text is missing or is not an AutoCompleteTextView.
 */
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView

/**
 * The dropdown end icon: a click opens the dropdown of the layout's AutoCompleteTextView, or
 * closes it when it is showing.
 */
class j_2(textInputLayout: TextInputLayout) : n_2(textInputLayout) {
    fun u() {
        val editText = textInputLayout.editText as? AutoCompleteTextView ?: return
        if (editText.isPopupShowing) {
            editText.dismissDropDown()
        } else {
            editText.showDropDown()
        }
    }
}

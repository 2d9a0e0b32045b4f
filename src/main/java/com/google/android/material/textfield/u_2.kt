package com.google.android.material.textfield

import android.widget.EditText

/**
 * The password-toggle end icon over [f]: a click shows its text plainly or masks it again.
 */
class u_2(textInputLayout: TextInputLayout, val f: EditText) : n_2(textInputLayout)

/*
 * Reformats the phone field after every edit and updates the clear icon and the request button
 * from the digits typed. Each change strips all non-digits and regroups them. The result is
 * written back only when it differs, and then the two views are set.
 */
package loginui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import loginutil.filterCharacter

/**
 * Groups the typed number as 3-4-4 ("138 1234 5678"), shows the clear icon while there is text and
 * enables the button once 11 digits are in.
 */
class PhoneTextWatcher(
    private val binding: PlFragInputPhoneLayoutBinding,
    private val fragment: PlPhoneInputFrag
) : TextWatcher {

    /**
     * Replacing the Editable calls afterTextChanged again, so this flag is raised during the
     * rewrite to make that nested call return at once.
     */
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.toString().filterCharacter()
        val grouped = StringBuilder()
        for (i in digits.indices) {
            // Spaces go before the 4th and 8th digit, so "13812345678" becomes "138 1234 5678".
            // Digits past the 11th get no further spaces.
            if (i == 3 || i == 7) grouped.append(' ')
            grouped.append(digits[i])
        }
        // Writing only when the text differs ends the rewrite cycle and leaves already-grouped
        // text and its cursor untouched.
        if (grouped.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, grouped)
            formatting = false
        }
        binding.ivClearInput.visibility = if (digits.isEmpty()) View.INVISIBLE else View.VISIBLE
        // Exactly 11 digits enable the button; 10 or 12 leave it disabled.
        binding.btnGetPhone.isEnabled = digits.length == 11
    }
}

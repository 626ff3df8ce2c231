package app.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
object KeyboardUtils {

    /**
     * Hides the keyboard from the view that has focus; with no focused view there is nothing to
     * hide.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

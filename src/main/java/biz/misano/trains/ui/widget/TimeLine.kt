package biz.misano.trains.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One line of a trip: the start station, the duration and the end station, side by side.
 */
class TimeLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val startView = TextView(context)
    private val timeView = TextView(context)
    private val endView = TextView(context)

    var startStation: String? = null
        set(value) {
            field = value
            startView.text = value
        }

    var endStation: String? = null
        set(value) {
            field = value
            endView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The stations share the free width; the duration keeps its own width between them.
        startView.gravity = Gravity.START
        timeView.gravity = Gravity.CENTER
        endView.gravity = Gravity.END
        addView(startView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(timeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(endView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTime(time: String) {
        timeView.text = time
    }
}

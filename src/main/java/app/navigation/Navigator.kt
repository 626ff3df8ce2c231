/*
 * Navigates from inside a fragment: it starts the calendar screen for a result under the caller's
 * request code and pushes a schedule screen onto the back stack.
 */
package app.navigation

import android.support.v4.app.Fragment
import app.model.Schedule
import app.search.ui.ScheduleFragment
import core.navigation.BaseFragmentNavigator
import biz.misano.trains.R
import biz.misano.trains.ui.activity.CalendarActivity

class Navigator(private var fragment: Fragment) : BaseFragmentNavigator(fragment) {

    fun openCalendar(requestCode: Int) {
        startActivityForResult(createIntent(CalendarActivity::class.java), requestCode)
    }

    fun showSchedule(schedule: Schedule) {
        val scheduleFragment = ScheduleFragment.newInstance(schedule)
        val tag = scheduleFragment.javaClass.simpleName
        // The safe calls mean nothing happens when the fragment has no manager. The class name
        // serves as both the fragment tag and the back-stack entry name.
        fragment.fragmentManager
                ?.beginTransaction()
                ?.replace(R.id.content_frame, scheduleFragment, tag)
                ?.addToBackStack(tag)
                ?.commitAllowingStateLoss()
    }

}

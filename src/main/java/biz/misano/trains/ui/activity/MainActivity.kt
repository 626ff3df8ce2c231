/*
 * Hosts the main screen with a navigation drawer whose items lead to favorites, schedules, search,
 * a feedback email and settings through an ActivityNavigator. In onCreate it builds an
 * ActionBarDrawerToggle and registers itself as the drawer listener. It then forwards every drawer
 * event, configuration change and home-button press to that toggle. The toggle is synced in
 * onPostCreate, so setupDrawerToggle must run before then. Every drawer choice except favorites is
 * logged to analytics.
 */
package biz.misano.trains.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import kotterknife.bindView
import biz.misano.base.ui.activity.ToolbarActivity
import biz.misano.trains.R
import app.navigation.ActivityNavigator
import app.presenter.contract.TimetablePresenter
import app.util.AnalyticsTracker
import app.util.KeyboardUtils
import app.util.ScreenTracker
import app.search.callback.StationView
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

open class MainActivity : ToolbarActivity<TimetablePresenter, StationView>(),
    StationView,
    NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener {
  @Inject lateinit var analytics: FirebaseAnalytics

  override val layoutId: Int = R.layout.activity_main
  private var navigator = ActivityNavigator(this)
  private val drawerLayout: DrawerLayout by bindView(R.id.drawer_layout)
  private val navigationView: NavigationView by bindView(R.id.navigation)

  /**
   * Null until setupDrawerToggle runs in onCreate. The callbacks below dereference it with !!, so
   * they depend on that call having happened.
   */
  private var drawerToggle: ActionBarDrawerToggle? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsTracker.trackActivity(TAG)
    ScreenTracker.trackScreen(analytics, TAG)

    // The home screen is shown only on a fresh start, so recreating the activity, such as on
    // rotation, does not show it again.
    if (savedInstanceState == null) {
      navigator.showHome()
    }

    setupDrawerToggle()
    setupNavigationView()
  }

  protected fun setupDrawerToggle() {
    // The open and close strings serve as the toggle's accessibility descriptions. The activity,
    // not the toggle, is registered as drawer listener and forwards each event, which lets
    // onDrawerOpened also hide the keyboard.
    drawerToggle = ActionBarDrawerToggle(this, drawerLayout, findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
    drawerLayout.addDrawerListener(this)
  }

  protected fun setupNavigationView() {
    navigationView.setNavigationItemSelectedListener(this)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    drawerToggle!!.syncState()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    drawerToggle!!.onConfigurationChanged(newConfig)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The toggle opens or closes the drawer for the home button and reports whether it handled
      // the item.
      android.R.id.home -> return drawerToggle!!.onOptionsItemSelected(item)
      else -> return super.onOptionsItemSelected(item)
    }
  }

  override fun onBackPressed() {
    // Back first closes an open drawer and leaves the screen only when the drawer is already
    // closed.
    if (isDrawerOpen()) {
      closeDrawer()
    } else {
      super.onBackPressed()
    }
  }

  override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    drawerToggle!!.onDrawerSlide(drawerView, slideOffset)
  }

  override fun onDrawerClosed(drawerView: View) {
    drawerToggle!!.onDrawerClosed(drawerView)
  }

  override fun onDrawerOpened(drawerView: View) {
    hideKeyboard()
    drawerToggle!!.onDrawerOpened(drawerView)
  }

  override fun onDrawerStateChanged(newState: Int) {
    drawerToggle!!.onDrawerStateChanged(newState)
  }

  fun hideKeyboard() {
    KeyboardUtils.hideKeyboard(this)
  }

  override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
    // The drawer closes for every selection, including ids not listed below, which return false.
    closeDrawer()
    when (menuItem.itemId) {
      R.id.menu_item_favorite -> {
        navigator.showFavorites()
        return true
      }
      R.id.menu_item_scoreboard -> {
        AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_drawer_scoreboard)
        navigator.showSchedules()
        return true
      }
      R.id.menu_item_search -> {
        AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_drawer_search)
        navigator.showSearch()
        return true
      }
      R.id.menu_item_bugs -> {
        AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_drawer_bugs)
        navigator.sendFeedbackEmail()
        return true
      }
      R.id.menu_item_settings -> {
        AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_drawer_settings)
        navigator.openSettings()
        return true
      }
    }
    return false
  }

  private fun isDrawerOpen(): Boolean {
    return drawerLayout.isDrawerOpen(GravityCompat.START)
  }

  private fun closeDrawer() {
    drawerLayout.closeDrawer(GravityCompat.START)
  }

  companion object {
    private const val TAG = "MainActivity"
  }
}

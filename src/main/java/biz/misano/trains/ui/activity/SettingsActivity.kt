/*
 * Shows a settings list through a ListNavigator on a toolbar screen whose up button acts as back.
 */
package biz.misano.trains.ui.activity

import android.os.Bundle
import android.view.MenuItem
import biz.misano.base.ui.activity.ToolbarActivity
import biz.misano.trains.R
import app.navigation.ListNavigator
import app.presenter.contract.AboutPresenter
import app.util.AnalyticsTracker
import app.util.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class SettingsActivity : ToolbarActivity<AboutPresenter, Any>() {
  @Inject lateinit var analytics: FirebaseAnalytics
  private var navigator = ListNavigator(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsTracker.trackActivity(TAG)
    ScreenTracker.trackScreen(analytics, TAG)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)

    navigator.showList()
  }

  /**
   * A null query is ignored; any other string is passed to the navigator as the list key.
   */
  fun onSearchQuery(query: String?) {
    if (query != null) {
      navigator.showListForKey(query)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    // Home goes to onBackPressed rather than to the parent activity. The safe call sends a null
    // item down the super path.
    return if (item?.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override val layoutId: Int
    get() = R.layout.activity_base

  companion object {
    private const val TAG = "SettingsActivity"
  }
}

/*
 * Sets up the application. Vector drawables from resources are enabled when the class loads.
 * MultiDex is installed and the Dagger component is built in attachBaseContext. The analytics and
 * screen trackers start in onCreate.
 */
package biz.misano.trains.config

import android.content.Context
import android.support.multidex.MultiDex
import android.support.v7.app.AppCompatDelegate

import app.inject.DaggerAppComponent
import app.util.AnalyticsTracker
import app.util.ScreenTracker

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

class TrainsApp : DaggerApplication() {

  companion object {
    init {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }

  private var injector: AndroidInjector<out DaggerApplication>? = null

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Installed before the component is built so that classes in secondary dex files can load.
    MultiDex.install(this)
    injector = DaggerAppComponent.builder().create(this)
  }

  override fun applicationInjector(): AndroidInjector<out DaggerApplication>? = injector

  override fun onCreate() {
    super.onCreate()
    AnalyticsTracker.init(this)
    ScreenTracker.init(this)
  }
}

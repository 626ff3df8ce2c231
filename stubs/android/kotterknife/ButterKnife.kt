// Stand-in for kotterknife's view binding delegate, which no package registry serves. Only the
// bindView the app calls, on the three receivers it binds on.
package kotterknife

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    ViewLookup { activity -> activity.findViewById<V>(id) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    ViewLookup { fragment -> fragment.view!!.findViewById<V>(id) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    ViewLookup { holder -> holder.itemView.findViewById<V>(id) }

/**
 * Looks the view up on first read and hands back the same view afterwards.
 */
private class ViewLookup<T, V>(private val find: (T) -> V) : ReadOnlyProperty<T, V> {
  private var view: V? = null

  override fun getValue(thisRef: T, property: KProperty<*>): V =
      view ?: find(thisRef).also { view = it }
}

/*
 * Declares no members; it only fixes ValueSink's type arguments to RouteData and Any.
 */
package app.search.callback

import app.core.callback.ValueSink
import app.model.RouteData

interface DetailView : ValueSink<RouteData,Any> {

}

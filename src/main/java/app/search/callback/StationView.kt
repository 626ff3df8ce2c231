/*
 * Adds nothing to ResultMarker; implementers carry the marker type alone.
 */
package app.search.callback

import app.core.callback.ResultMarker

interface StationView : ResultMarker {

}

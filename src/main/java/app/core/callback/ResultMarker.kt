/*
 * Declares an empty marker interface that the value callback interface extends.
 */
package app.core.callback

interface ResultMarker

/*
 * Looks up an Android resource id by its name and type in the app's own package.
 */
package app.data.cursor

import android.content.Context

class ResourceLookup {

  enum class ResourceType {
    /**
     * These constants are lowercase because each constant's name is passed as the resource type
     * string.
     */
    xml, id, array
  }

  companion object {

    fun getResourceId(context: Context, resourceType: ResourceType, resourceName: String): Int {
      // getIdentifier returns 0 when no matching resource exists.
      return context.resources
          .getIdentifier(resourceName, resourceType.name, context.packageName)
    }
  }
}

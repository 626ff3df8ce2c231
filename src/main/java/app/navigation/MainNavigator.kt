package app.navigation

/**
 * Top-level destinations of the main screen.
 */
interface MainNavigator {
    fun sendFeedbackEmail()

    fun showFavorites()

    fun showSchedules()

    fun showSearch()

    fun openSettings()
}

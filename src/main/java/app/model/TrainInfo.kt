package app.model

/**
 * One scoreboard row. routeName comes from span.train_text, trainTypeTitle from
 * div.train_description; platform is 0 when the page gives none.
 */
data class TrainInfo(
    val trainType: String,
    val trainNumber: String,
    val routeName: String,
    val trainTypeTitle: String,
    val arrivalTime: String,
    val departureTime: String,
    val wagonsNumbering: String,
    val way: String,
    val platform: Int,
    val warnings: String
)

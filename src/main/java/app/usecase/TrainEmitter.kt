/*
 * Emits scraped trains for a subscriber. Each subscription fetches the page again and parses every
 * row into a TrainInfo, then calls onNext once with the full list and completes. Any exception
 * inside the loop drops the whole list and reaches onError.
 */
package app.usecase

import app.model.TrainInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.jsoup.Jsoup

// Scrapes the train rows from the source page and emits them as one list
internal class TrainEmitter(private val source: TrainScraper) : ObservableOnSubscribe<List<TrainInfo>> {

  override fun subscribe(e: ObservableEmitter<List<TrainInfo>>) {
    try {
      val trainList: MutableList<TrainInfo> = ArrayList()
      // Jsoup.connect(...).get() fetches the page synchronously on whatever thread runs subscribe.
      Jsoup.connect(source.url).get()
          .select("tr.b-train")
          .forEach { element ->
            val trainNumber = element.selectFirst("small.train_id").text()
            val routeName = element.selectFirst("span.train_text").text()
            // Takes everything after the first space in the icon's class. For "icon fast" this
            // gives "fast". With no space, indexOf is -1, so substring(0) keeps the whole value.
            // With no icon, attr gives "" and the result is "".
            val trainType = element.select("div.train_inner > i")
                .attr("class")
                .let { it.substring(it.indexOf(" ") + 1) }
            val trainTypeTitle = element.selectFirst("div.train_description").text()
            val arrivalTime = element.selectFirst("b.train_end-time").text()
            val departureTime = element.selectFirst("b.train_start-time").text()
            // ownText skips text held in child elements.
            val wagonsNumbering = element.selectFirst("td.train_number").ownText()
            val way = element.selectFirst("td.train_way").text()
            val platformValue = element.selectFirst("td.train_platform").text()
            val platform =
                if (platformValue.isNotEmpty()) Integer.parseInt(platformValue) else 0
            val warnings = element.selectFirst("td.warning").text()
            trainList.add(
                TrainInfo(
                    trainType,
                    trainNumber,
                    routeName,
                    trainTypeTitle,
                    arrivalTime,
                    departureTime,
                    wagonsNumbering,
                    way,
                    platform,
                    warnings
                )
            )
          }
      e.onNext(trainList)
      e.onComplete()
    } catch (ex:Exception){
      ex.printStackTrace()
      e.onError(ex)
    }
  }

}

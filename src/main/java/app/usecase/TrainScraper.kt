/*
 * Exposes scraping of the page at url as a cold Observable. The scraping runs once per
 * subscription.
 */
package app.usecase

import app.core.task.ExecutorTask
import app.model.TrainInfo
import io.reactivex.Scheduler
import io.reactivex.Observable

/**
 * url is internal so TrainEmitter can read it.
 */
class TrainScraper(executor: Scheduler, internal val url: String )
  : ExecutorTask(executor) {

  fun scrapeTrains(): Observable<List<TrainInfo>> {
    return Observable.create(TrainEmitter(this))
  }
}

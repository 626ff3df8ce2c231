/*
 * Supplies the application Context for injection: get() takes the TrainsApp from appProvider and
 * passes it to proxyProvideContext, which asks AppModule for its application context.
 */
package app.analytics;

import android.content.Context;

import biz.misano.trains.config.TrainsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextProvider implements Factory<Context> {
  private final Provider<TrainsApp> appProvider;

  public AppContextProvider(Provider<TrainsApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(appProvider.get());
  }

  public static AppContextProvider create(Provider<TrainsApp> appProvider) {
    return new AppContextProvider(appProvider);
  }

  public static Context proxyProvideContext(TrainsApp instance) {
    // A null from AppModule makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideContext(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies FirebaseAnalytics. get() resolves a Context from contextProvider and hands it, together
 * with the FirebaseProvider module, to proxyProvideFirebaseAnalytics. That method calls the
 * module's getFirebaseAnalytics and throws NullPointerException on a null result.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsProvider implements Factory<FirebaseAnalytics> {
  /**
   * This is kept as an instance because getFirebaseAnalytics is called on the module object,
   * unlike the static module methods used elsewhere.
   */
  private final FirebaseProvider module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsProvider(FirebaseProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return proxyProvideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsProvider create(FirebaseProvider module,
      Provider<Context> contextProvider) {
    return new FirebaseAnalyticsProvider(module, contextProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(FirebaseProvider instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

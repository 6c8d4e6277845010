/*
 * Base class of PlaybackService that injects it from its Hilt service component. The component
 * manager is created lazily and once, and onCreate runs injection before the media session service
 * starts.
 */
package live.pageless.mobile.playback;

import androidx.media3.session.MediaSessionService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written stand-in for Hilt's generated base of an @AndroidEntryPoint Service (here a Media3 MediaSessionService). */
public abstract class Hilt_PlaybackService extends MediaSessionService implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock below lets componentManager create the manager only once, even
   * if two threads ask for it at the same time.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the injected fields are already set when
    // PlaybackService's onCreate uses them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes repeated calls do nothing, so the fields are injected once.
    if (!injected) {
      injected = true;
      ((PlaybackService_GeneratedInjector) this.generatedComponent()).injectPlaybackService(UnsafeCasts.<PlaybackService>unsafeCast(this));
    }
  }
}

/*
 * Declares the hook through which an existing PlaybackService receives its injected fields.
 */
package live.pageless.mobile.playback;

public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}

/*
 * Counts frames for every AudioTrack under test against the fake clock: write() adds to written,
 * and update() advances played from elapsed nanoseconds while playing. Play, pause, stop and the
 * head query call update() first, so the head is settled before state changes; playing tracks sit
 * in sounding for tests to poll.
 */
package live.pageless.mobile.playback

import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's AudioTrack plays every byte the moment it is written; this one plays in the fake
 * clock's real time: the head follows SystemClock while playing, never past the data written, and
 * write() takes only what fits in the track's buffer.
 */
@Implements(AudioTrack::class)
class ShadowRealtimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var written = 0L
    private var played = 0L
    /**
     * Moves by whole frames, so a fraction of a frame carries into the next update.
     */
    private var lastNanos = 0L
    private var playing = false

    private val frameSize get() = track.format.frameSizeInBytes

    @Synchronized
    private fun update() {
        val now = SystemClock.elapsedRealtimeNanos()
        val due = if (playing) (now - lastNanos) * track.sampleRate / 1_000_000_000L else 0
        when {
            // At the end of the data the head stops and lastNanos jumps to now, so time spent
            // starved is not paid back later.
            !playing || played + due >= written -> { if (playing) played = written; lastNanos = now }
            // At 44100 Hz after 1 ms, due is 44 frames and lastNanos moves 997732 ns, keeping 2268
            // ns for later.
            due > 0 -> { played += due; lastNanos += due * 1_000_000_000L / track.sampleRate }
        }
    }

    @Implementation
    override fun play() {
        update()
        super.play()
        synchronized(this) { playing = true; lastNanos = SystemClock.elapsedRealtimeNanos() }
        sounding += this
    }

    @Implementation
    protected fun pause() {
        update()
        // Calls AudioTrack's own pause directly; track.pause() would land back in this shadow.
        reflector(Real::class.java, track).pause()
        synchronized(this) { playing = false }
        sounding -= this
    }

    @Implementation
    protected fun stop() {
        update()
        reflector(Real::class.java, track).stop()
        synchronized(this) { playing = false }
        sounding -= this
    }

    @Implementation
    @Synchronized
    override fun flush() {
        written = 0
        played = 0
        lastNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        update()
        return synchronized(this) { played.toInt() }
    }

    @Implementation
    override fun native_write_native_bytes(data: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean): Int {
        update()
        synchronized(this) {
            // Room is the track's native buffer size, or half a second of frames when that is
            // unset.
            val buffer = ReflectionHelpers.getField<Int>(track, "mNativeBufferSizeInBytes").takeIf { it > 0 }
                ?: (track.sampleRate / 2 * frameSize)
            val free = buffer - (written - played) * frameSize
            // With 4-byte frames, 8200 bytes free and 10000 offered, 8200 go in as 2050 frames; a
            // full buffer takes 0.
            val accepted = (minOf(size.toLong(), free).coerceAtLeast(0) / frameSize * frameSize).toInt()
            written += accepted / frameSize
            return accepted
        }
    }

    companion object {
        /** The tracks playing now, across every player of the app. */
        val sounding: MutableSet<ShadowRealtimeAudioTrack> = java.util.Collections.synchronizedSet(HashSet())
    }

    @ForType(AudioTrack::class)
    interface Real {
        @Direct fun pause()
        @Direct fun stop()
    }
}

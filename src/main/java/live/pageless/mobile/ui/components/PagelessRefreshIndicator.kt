/*
 * Draws the pull-to-refresh indicator as a rounded chip with a ring of ten spinning ticks. The
 * clamped pull fraction drives rotation, opacity and scale while pulling. Once `refreshing` is
 * true, one shared infinite transition supplies a continuous spin in its place. A second value
 * from that transition always cycles the wave of tick lengths.
 */
package live.pageless.mobile.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Material-3 pull-to-refresh indicator: a rounded surface chip hosting a
 * spinner of ticks. The pull progress turns the ticks and fades/scales the
 * chip in; while `refreshing` the spinner keeps turning and the tick lengths
 * pulse in a wave around the ring.
 */
@Composable
fun PagelessRefreshIndicator(
    state: PullToRefreshState,
    refreshing: Boolean,
    modifier: Modifier = Modifier,
) {
    val accent = MaterialTheme.colorScheme.primary
    val surface = MaterialTheme.colorScheme.surfaceVariant
    // Pull distance past the threshold gives fractions above 1. Clamping caps the pull rotation at
    // 180° and the chip alpha at 1.
    val progress = state.distanceFraction.coerceIn(0f, 1f)
    // Only the tick alpha below reads this, to pick between the gradient and fully opaque ticks.
    val visible = refreshing || progress > 0f

    val trans = rememberInfiniteTransition(label = "refresh")
    // Turns 0–360° linearly once every 1000 ms and restarts, so the spin has no visible seam.
    val spin by trans.animateFloat(
        0f, 360f,
        infiniteRepeatable(tween(1000, easing = LinearEasing)), label = "spin",
    )
    // One full sine cycle every 1400 ms. It runs whether or not `refreshing` is set, so tick
    // lengths also pulse while pulling.
    val phase by trans.animateFloat(
        0f, (2 * PI).toFloat(),
        infiniteRepeatable(tween(1400, easing = LinearEasing), RepeatMode.Restart),
        label = "pulse",
    )

    // While pulling, progress 0.5 gives 90°. When refreshing starts, the angle jumps to wherever
    // `spin` currently is.
    val angle = if (refreshing) spin else progress * 180f
    val alpha = if (refreshing) 1f else progress

    Box(
        modifier = modifier
            .graphicsLayer {
                this.alpha = alpha
                // Scale goes from 0.6 when hidden to 1.0 when fully shown. For example, progress
                // 0.5 gives 0.8.
                val s = 0.6f + alpha * 0.4f
                scaleX = s
                scaleY = s
            }
            .shadow(6.dp, RoundedCornerShape(16.dp))
            .size(44.dp)
            .background(surface, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.size(26.dp)) {
            val ticks = 10
            val center = Offset(size.width / 2f, size.height / 2f)
            // On the 26 dp canvas this gives outer 13 dp, inner about 5.46 dp and stroke about
            // 2.08 dp.
            val outer = size.minDimension / 2f
            val inner = outer * 0.42f
            val stroke = outer * 0.16f
            // Degrees to radians for `cos`/`sin`, which place every tick relative to this base
            // angle.
            val base = (angle * PI / 180f).toFloat()
            val tau = (2 * PI).toFloat()

            for (i in 0 until ticks) {
                // t runs 0, 0.1 … 0.9, spacing ticks 36° apart. It also offsets each tick's wave
                // phase and its alpha gradient, from 0.25 up to 0.925.
                val t = i.toFloat() / ticks
                val a = base + tau * t
                val wave = 0.5f + 0.5f * sin(phase + tau * t) // 0..1 length wave
                // Ticks fade in around the ring, except while pulling, where all are opaque.
                val tickAlpha = if (!visible || refreshing) 0.25f + 0.75f * t else 1f
                // Length spans from 55% of the ring width (about 9.6 dp from the centre) up to the
                // full 13 dp, so no tick shrinks to nothing.
                val len = inner + (outer - inner) * (0.55f + 0.45f * wave)
                drawLine(
                    color = accent.copy(alpha = tickAlpha),
                    start = Offset(center.x + inner * cos(a), center.y + inner * sin(a)),
                    end = Offset(center.x + len * cos(a), center.y + len * sin(a)),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}

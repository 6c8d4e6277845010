package live.pageless.mobile.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds each composable lambda once, so callers pass the same instance on every recomposition and
 * Compose can skip unchanged content.
 */
internal object `ComposableSingletons$NowPlayingScreenKt` {
    /**
     * The key identifies this lambda's group in the composition. Keys must stay distinct and
     * unchanged, or the runtime treats it as new content and drops its remembered state. tracked =
     * false records no recompose scope for it.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1222665566,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingScreenLambda1.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1398079535,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingScreenLambda6.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -254122758,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingScreenLambda7.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    /**
     * The block here takes no parameters, while the cast exposes the composer and change-flag form
     * that callers invoke.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1517669818,
        tracked = false,
        block = NowPlayingScreenLambda4.content,
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1106807426,
        tracked = false,
        block = NowPlayingScreenLambda5.content,
    ) as Function2<Composer, Int, Unit>

    /**
     * Slider track content: the slider state comes first, then the composer and change flags.
     */
    internal val lambda_6: Function3<SliderState, Composer, Int, Unit> = composableLambdaInstance(
        key = 1406972937,
        tracked = false,
    ) { it: SliderState, composer: Composer?, changed: Int ->
        NowPlayingScreenLambda10.invoke(it, composer, changed)
    }.composableCast<Function3<SliderState, Composer, Int, Unit>>()

    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -325485583,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingScreenLambda11.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 717492607,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingScreenLambda12.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver is passed through so the body can use row-only modifiers such as
     * weight.
     */
    internal val lambda_9: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = 1047504735,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        NowPlayingScreenLambda13.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = -300628835,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        NowPlayingScreenLambda2.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_11: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = 1933768789,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        NowPlayingScreenLambda3.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_12: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = -2072379117,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        NowPlayingScreenLambda4Row.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 2074359027,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingScreenLambda5Row
            .invoke(composer, changed)
    } as Function2<Composer, Int, Unit>
}

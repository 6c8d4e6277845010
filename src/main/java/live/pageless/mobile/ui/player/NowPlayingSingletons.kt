/*
 * Holds the player screen's content slots as shared composable lambda instances, each built once
 * when the object is set up and then reused on every composition. Each slot pairs a fixed integer
 * key with a body. The body either forwards the composer and changed flags to another object's
 * invoke, or is an existing content lambda passed in as it stands. Slots typed Function3 take a
 * SliderState or RowScope first and pass it on unchanged, while the rest take only the composer
 * and flags.
 */
package live.pageless.mobile.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * All fields are set up together the first time the object is used, so every slot already exists
 * before any one of them is read.
 */
internal object NowPlayingSingletons {
    /**
     * The lambda's composer parameter is nullable, but the declared type is not, so the result is
     * cast to give callers a plain Function2.
     */
    internal val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1222665566,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingBackIcon.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    internal val title: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1398079535,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NowPlayingTitle.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    internal val nothingPlaying: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -254122758,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NothingPlayingText.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    /**
     * Unlike the forwarding slots, the body here is BookmarksButtonIcon.content itself, passed as
     * block with no wrapper.
     */
    internal val bookmarksIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1517669818,
        tracked = false,
        block = BookmarksButtonIcon.content,
    ) as Function2<Composer, Int, Unit>

    /**
     * This has the same shape as bookmarksIcon, so the chapters icon and its description stay
     * defined only in ChaptersButtonIcon.
     */
    internal val chaptersIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1106807426,
        tracked = false,
        block = ChaptersButtonIcon.content,
    ) as Function2<Composer, Int, Unit>

    /**
     * The SliderState comes first and goes unchanged to SeekSliderTrack.invoke, and the result is
     * converted with composableCast rather than as.
     */
    internal val seekTrack: Function3<SliderState, Composer, Int, Unit> = composableLambdaInstance(
        key = 1406972937,
        tracked = false,
    ) { sliderState: SliderState, composer: Composer?, changed: Int ->
        SeekSliderTrack.invoke(sliderState, composer, changed)
    }.composableCast<Function3<SliderState, Composer, Int, Unit>>()

    internal val previousChapterIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -325485583,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        PreviousChapterIcon.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    internal val nextChapterIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 717492607,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NextChapterIcon.invoke(composer, changed)
    } as Function2<Composer, Int, Unit>

    /**
     * The four transport-control slots take a RowScope first, so the caller must supply the
     * enclosing row's scope, which each one forwards to its target.
     */
    internal val jumpBackwardIcon: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = 1047504735,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        JumpBackwardIcon.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    internal val playIcon: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = -300628835,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        PlayIcon.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * This is kept apart from playIcon, with its own key and instance, though the two have the
     * same shape.
     */
    internal val pauseIcon: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = 1933768789,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        PauseIcon.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    internal val jumpForwardIcon: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
        key = -2072379117,
        tracked = false,
    ) { rowScope: RowScope, composer: Composer?, changed: Int ->
        JumpForwardIcon.invoke(rowScope, composer, changed)
    }.composableCast<Function3<RowScope, Composer, Int, Unit>>()

    /**
     * This is the last slot, and it forwards to NoBookmarksText.invoke in the same way that
     * nothingPlaying forwards to its target.
     */
    internal val noBookmarks: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 2074359027,
        tracked = false,
    ) { composer: Composer?, changed: Int ->
        NoBookmarksText
            .invoke(composer, changed)
    } as Function2<Composer, Int, Unit>
}

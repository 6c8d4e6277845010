/*
 * Checks that fixed ids in the R classes resolve to the expected string, fonts, drawables, style
 * and a library id. It runs under a plain Application, so the app's own startup is skipped. Each
 * id is checked either by loading the resource or by its entry name, so a renamed or missing
 * resource fails here.
 */
package live.pageless.mobile

import android.app.Application
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ids fixed by the checked-in R classes name the resources that the app ships. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val res: Resources = context.resources

    @Test
    fun checkedInIdsResolveToTheirResources() {
        assertEquals("Pageless", res.getString(R.string.app_name))
        // getResourceEntryName gives the bare name, without package or type. This confirms the id
        // points at app_name and not merely at some string with the same text.
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name))
        assertEquals("Open navigation", res.getString(R.string.navigation_open))
        assertNotNull(ResourcesCompat.getFont(context, R.font.jetbrains_mono_regular))
        assertNotNull(ResourcesCompat.getFont(context, R.font.jetbrains_mono_bold))
        assertEquals("jetbrains_mono_bold", res.getResourceEntryName(R.font.jetbrains_mono_bold))
        assertNotNull(ResourcesCompat.getDrawable(res, R.drawable.ic_pageless_navigation, null))
        assertEquals("ic_stat_pageless", res.getResourceEntryName(R.drawable.ic_stat_pageless))
        assertEquals("Theme.Pageless", res.getResourceEntryName(R.style.Theme_Pageless))
        // This id comes from a library's R class, so the check also covers library resources being
        // merged with the app's.
        assertEquals("coil_request_manager", res.getResourceEntryName(coil.base.R.id.coil_request_manager))
    }
}

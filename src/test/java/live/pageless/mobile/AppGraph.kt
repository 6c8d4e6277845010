package live.pageless.mobile

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import javax.inject.Provider

/**
 * The app's own singleton of type [T], taken from the Dagger component that Hilt_PagelessApp
 * built (the checked-in component has no entry point a test could add).
 */
inline fun <reified T> appSingleton(): T {
    val component = ApplicationProvider.getApplicationContext<PagelessApp>().generatedComponent()
    return component.javaClass.declaredFields.asSequence()
        .filter { Provider::class.java.isAssignableFrom(it.type) }
        .map { field -> field.isAccessible = true; (field.get(component) as Provider<*>).get() }
        .filterIsInstance<T>()
        .first()
}

/**
 * A fresh test WorkManager building workers through the app's Hilt factory: work with constraints
 * waits until the test's driver declares them met. Call it before the app first uses WorkManager.
 */
fun testWorkManager() {
    val app = ApplicationProvider.getApplicationContext<PagelessApp>()
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(app.workerFactory).build())
}

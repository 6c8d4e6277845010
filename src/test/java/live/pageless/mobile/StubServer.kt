package live.pageless.mobile

import java.io.File

/** The stand-in server (stubs/server.py) on a free port, for one test class. */
class StubServer : AutoCloseable {
    private val process: Process = ProcessBuilder("python3", "stubs/server.py", "--port", "0")
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .directory(File(".").absoluteFile)
        .start()

    /** Base address, e.g. http://127.0.0.1:41234 */
    val url: String = process.inputStream.bufferedReader().readLine()
        ?.substringAfter("listening on ")
        ?: error("stub server did not start")

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}

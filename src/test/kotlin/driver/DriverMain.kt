package driver

import org.junit.runner.JUnitCore
import org.junit.runner.Request

/**
 * Entry point of `mvn -q -Pdrive` (a new JVM on the test class path, started by the "drive" profile
 * after the stand-in server). Runs AppDriver.drive() through JUnit only because RobolectricTestRunner
 * is what builds the Android sandbox.
 */
object DriverMain {
    const val STARTED = "driver.main"

    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty(STARTED, "true")
        val result = JUnitCore().run(Request.method(AppDriver::class.java, "drive"))
        System.out.flush()
        result.failures.forEach { System.err.println(it.trace) }
        System.err.flush()
        // Robolectric keeps a non-daemon "SDK 35 Main Thread" alive, so returning would never end this JVM.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

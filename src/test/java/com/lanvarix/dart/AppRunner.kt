package com.lanvarix.dart

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, whose sandbox also loads kotlin.jvm.internal.a_2. The app deletes contacts through that class;
 * Robolectric leaves every other kotlin.* class outside the sandbox, where a_2 could not take the sandbox's ContentResolver.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).run {
            object : InstrumentationConfiguration(classNameTranslations, interceptedMethods, instrumentedPackages, instrumentedClasses,
                classesToNotAcquire, packagesToNotAcquire, classesToNotInstrument, packagesToNotInstrument, classesToNotInstrumentRegex) {
                override fun shouldAcquire(name: String) = name == "kotlin.jvm.internal.a_2" || super.shouldAcquire(name)

                // Robolectric keeps a sandbox for each configuration; this one is not the other tests'.
                override fun equals(other: Any?) = other?.javaClass == javaClass && super.equals(other)
                override fun hashCode() = super.hashCode() + 1
            }
        }
}

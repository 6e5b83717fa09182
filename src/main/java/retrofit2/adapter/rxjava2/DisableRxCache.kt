/*
 * Marks a service method whose GET requests the caching factory must not share, and is kept at
 * runtime so the factory can read it by reflection.
 */
package retrofit2.adapter.rxjava2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DisableRxCache

// Stands in for kotlinx-coroutines' AbstractCoroutine (renamed); hands on to the real one.
@file:OptIn(InternalCoroutinesApi::class)

package app.blocking

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

abstract class ApiException(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Any?>(context, true, active)

@file:JvmName("GridSpans")

package app.ui.layout

import androidx.compose.foundation.lazy.grid.GridItemSpan

// For the decompiled Java span lambdas, which cannot call GridItemSpan's mangled box-impl: the
// packed value of LazyGridSpanKt.GridItemSpan(int) as the span object.
fun box(packedValue: Long): Any = GridItemSpan(packedValue.toInt())

@file:JvmName("EmptyShow")

package app.showdetail

import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.Show

// The all-defaults Show and Season for the decompiled Java, which cannot call their synthetic
// default-argument constructors.
fun emptyShow(): Show = Show(id = "")

fun emptySeason(): Season = Season(id = "")

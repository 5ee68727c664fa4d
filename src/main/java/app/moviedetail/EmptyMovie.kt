@file:JvmName("EmptyMovie")

package app.moviedetail

import tv.accedo.elevate.domain.model.Movie

// The all-defaults Movie for the decompiled Java, which cannot call Movie's synthetic
// default-argument constructor.
fun emptyMovie(): Movie = Movie(id = "")

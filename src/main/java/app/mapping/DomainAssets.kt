@file:JvmName("DomainAssets")

package app.mapping

import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Show

/*
 * The asset a CMS item stands for: id, title and images set, every other field at its default.
 * Java cannot reach the Kotlin default-argument constructors, so PageToDomainMapper calls these.
 */

fun showOf(id: String, title: String, images: List<Image>) = Show(id = id, title = title, images = images)

fun episodeOf(id: String, title: String, images: List<Image>) = Episode(id = id, title = title, images = images)

fun movieOf(id: String, title: String, images: List<Image>) = Movie(id = id, title = title, images = images)

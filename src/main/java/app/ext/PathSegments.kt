@file:JvmName("PathSegmentsKt")

package app.ext

import app.backup.usecase.PathCompareStatus

/** The segments of a tree URI's path after its volume, or null when it has no path. */
fun String.getPathSegments(): MutableList<String>? = CoroutineUtilsKt.getPathSegments(this)

/** Matches [other] against the start of this longer path; DAUGHTER when all of [other] matches. */
fun MutableList<String>.compareAsDaughterOf(other: MutableList<String>): PathCompareStatus =
    PathCompareStatus.entries[CoroutineUtilsKt.compareAsDaughterOf(this, other)]

/** Matches this shorter path against the start of [other]; NO_MATCH when all of it matches. */
fun MutableList<String>.compareAsParentOf(other: MutableList<String>): PathCompareStatus =
    PathCompareStatus.entries[CoroutineUtilsKt.compareAsParentOf(this, other)]

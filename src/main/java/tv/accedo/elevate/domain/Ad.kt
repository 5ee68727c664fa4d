/*
 * Marks ad types, requiring only that each one be Android Parcelable.
 */
package tv.accedo.elevate.domain

import android.os.Parcelable

interface Ad: Parcelable

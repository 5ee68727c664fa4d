/*
 * Turns a CMS image source path into a ready-to-load image URL and carries the result across
 * Android parcels. getImage picks a Cloudinary template from the CloudinaryConfiguration by image
 * type and builds the full source and logo paths. It then hands them to buildCardImageUrl, which
 * fills the template's placeholders with those paths and fixed pixel sizes. Paths that already
 * start with http skip all of this. writeToParcel and CREATOR must write and read the five fields
 * in the same order.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.model.cms.CloudinaryConfiguration
import java.util.Base64

/**
 * The [Image] data class contains the image properties (e.g. poster, backdrop)
 */

@Serializable
data class Image(
    val type: Type = Type.Poster,
    val aspectRatio: Float = 0f,
    val sourceUrlPath: String = "",
    val templateUrl: String = "",
    val url: String = "",
) : Parcelable, java.io.Serializable {

    /**
     * Literal tokens searched for in the Cloudinary template strings; if a template lacks a token,
     * the replace call leaves it unchanged.
     */
    companion object {
        private const val CLOUDINARY_IMAGE_PLACEHOLDER = "{IMAGE}"
        private const val CLOUDINARY_WIDTH_PLACEHOLDER = "{ITEM_WIDTH}"
        private const val CLOUDINARY_HEIGHT_PLACEHOLDER = "{ITEM_HEIGHT}"
        private const val CLOUDINARY_LOGO_PLACEHOLDER = "{LOGO_IMAGE}"
        private const val CLOUDINARY_HERO_IMAGE_PLACEHOLDER = "{HERO_IMAGE}"
        private const val CLOUDINARY_HERO_HEIGHT_PLACEHOLDER = "{HERO_HEIGHT}"
        private const val CLOUDINARY_HERO_WIDTH_PLACEHOLDER = "{HERO_WIDTH}"
        /**
         * Fixed output sizes: 1080 by 1620 keeps a 2:3 ratio, and 1920 by 1080 keeps 16:9.
         */
        private const val HERO_IMAGE_2x3_DEFAULT_WIDTH = 1080
        private const val HERO_IMAGE_2x3_DEFAULT_HEIGHT = 1620
        private const val HERO_IMAGE_16x9_DEFAULT_WIDTH = 1920
        private const val HERO_IMAGE_16x9_DEFAULT_HEIGHT = 1080

        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // Reads fields in the order writeToParcel writes them; a null string fails the !!
            // checks, and an unknown type name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = Image(
                type = Type.valueOf(parcel.readString()!!),
                aspectRatio = parcel.readFloat(),
                sourceUrlPath = parcel.readString()!!,
                templateUrl = parcel.readString()!!,
                url = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
        }

        private fun buildCardImageUrl(cloudinaryUrl: String, sourceUrl: String, imageType: Type, logoImage: String = "") =
            run {
                // Logo is the only type without a branch, so it gets the source path back
                // untouched. For example, a Poster template containing {ITEM_WIDTH}x{ITEM_HEIGHT}
                // becomes 1080x1620.
                when (imageType) {
                    Type.Poster -> cloudinaryUrl.replace(CLOUDINARY_IMAGE_PLACEHOLDER, sourceUrl)
                        .replace(CLOUDINARY_WIDTH_PLACEHOLDER, HERO_IMAGE_2x3_DEFAULT_WIDTH.toString())
                        .replace(CLOUDINARY_HEIGHT_PLACEHOLDER, HERO_IMAGE_2x3_DEFAULT_HEIGHT.toString())

                    // Hero shares the 2:3 poster size, not the 16:9 one.
                    Type.Hero -> cloudinaryUrl.replace(CLOUDINARY_IMAGE_PLACEHOLDER, sourceUrl)
                        .replace(CLOUDINARY_WIDTH_PLACEHOLDER, HERO_IMAGE_2x3_DEFAULT_WIDTH.toString())
                        .replace(CLOUDINARY_HEIGHT_PLACEHOLDER, HERO_IMAGE_2x3_DEFAULT_HEIGHT.toString())

                    Type.HeroDetail, Type.HeroBackdropNoLogo -> cloudinaryUrl.replace(CLOUDINARY_IMAGE_PLACEHOLDER, sourceUrl)
                        .replace(CLOUDINARY_WIDTH_PLACEHOLDER, HERO_IMAGE_16x9_DEFAULT_WIDTH.toString())
                        .replace(CLOUDINARY_HEIGHT_PLACEHOLDER, HERO_IMAGE_16x9_DEFAULT_HEIGHT.toString())

                    Type.Thumbnail, Type.Backdrop -> cloudinaryUrl.replace(CLOUDINARY_IMAGE_PLACEHOLDER, sourceUrl)
                        .replace(CLOUDINARY_WIDTH_PLACEHOLDER, HERO_IMAGE_16x9_DEFAULT_WIDTH.toString())
                        .replace(CLOUDINARY_HEIGHT_PLACEHOLDER, HERO_IMAGE_16x9_DEFAULT_HEIGHT.toString())

                    // HeroBackdrop templates use their own HERO placeholder set, so the ITEM
                    // tokens are not replaced here.
                    Type.HeroBackdrop -> cloudinaryUrl.replace(CLOUDINARY_HERO_IMAGE_PLACEHOLDER, sourceUrl)
                        .replace(CLOUDINARY_HERO_WIDTH_PLACEHOLDER, HERO_IMAGE_16x9_DEFAULT_WIDTH.toString())
                        .replace(CLOUDINARY_HERO_HEIGHT_PLACEHOLDER, HERO_IMAGE_16x9_DEFAULT_HEIGHT.toString())

                    else -> sourceUrl
                }.let {
                    // Runs for every type; when no logo is given, any {LOGO_IMAGE} token stays in
                    // the URL.
                    if (logoImage.isNotEmpty()) {
                        it.replace(CLOUDINARY_LOGO_PLACEHOLDER, logoImage)
                    } else {
                        it
                    }
                }
            }

        // Utility function to construct the full image path
        private fun getFullImagePath(baseImageUrl: String, sourcePath: String) =
            if (sourcePath.isNotEmpty()) {
                // Plain concatenation: no slash is added or removed between base and path.
                baseImageUrl + sourcePath
            } else {
                ""
            }

        fun getImage(
            type: Type,
            imageSourcePath: String,
            logoPath: String = "",
            cloudinaryConfiguration: CloudinaryConfiguration,
        ): Image =
            if (imageSourcePath.startsWith("http")) {
                // Absolute URLs (http or https) are used as they are, and sourceUrlPath stays
                // empty.
                Image(type = type, url = imageSourcePath)
            } else {
                val cloudinaryBaseUrl = cloudinaryConfiguration.baseUrl
                val imagesBaseUrl = cloudinaryConfiguration.imagesBaseUrl

                // Logo images use the plain images base URL instead of a Cloudinary template
                val cloudinaryTemplateUrl =
                    when (type) {
                        Type.Poster, Type.Backdrop, Type.Thumbnail ->
                            cloudinaryBaseUrl + cloudinaryConfiguration.defaultMobileImage
                        Type.Hero, Type.HeroDetail, Type.HeroBackdropNoLogo ->
                            cloudinaryBaseUrl + cloudinaryConfiguration.heroMobile
                        Type.HeroBackdrop -> cloudinaryBaseUrl + cloudinaryConfiguration.heroMobileHorizontal
                        Type.Logo -> imagesBaseUrl
                    }

                // Paths are trimmed first; an empty path yields an empty string, which then
                // replaces the image placeholder.
                val fullImagePath = getFullImagePath(imagesBaseUrl, imageSourcePath.trim())
                val fullLogoPath = getFullImagePath(imagesBaseUrl, logoPath.trim())
                val encodedLogoPath = if (fullLogoPath.isNotEmpty()) {
                    // The full logo URL is inserted Base64-encoded with the standard alphabet
                    // rather than as raw text.
                    Base64.getEncoder().encodeToString(fullLogoPath.toByteArray())
                } else {
                    ""
                }
                val imageUrl = buildCardImageUrl(cloudinaryTemplateUrl, fullImagePath, type, encodedLogoPath)

                // templateUrl and aspectRatio keep their defaults; only the type, the trimmed
                // source path and the final url are set.
                Image(type = type, sourceUrlPath = imageSourcePath.trim(), url = imageUrl)
            }
    }

    /**
     * The when in getImage lists every constant without an else, so a new constant needs a
     * template branch there; buildCardImageUrl falls back to the raw path.
     */
    enum class Type {
        Poster,
        Backdrop,
        Logo,
        Hero,
        HeroBackdrop,
        HeroBackdropNoLogo,
        HeroDetail,
        Thumbnail,
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeFloat(aspectRatio)
        out.writeString(sourceUrlPath)
        out.writeString(templateUrl)
        out.writeString(url)
    }

    override fun describeContents() = 0

}

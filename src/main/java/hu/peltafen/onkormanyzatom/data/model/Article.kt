/*
 * Holds a news article and its category, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Gson maps fields through their SerializedName keys, and some of
 * those keys accept an alternate name. Parcel writing and reading handle the fields in one fixed
 * order, with the category's values appended after categoryId and read back through
 * Category.CREATOR. Article and Category both base equality on id alone, while Articles are
 * ordered by their creation date.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Article(
    val id: Long,
    val title: String,
    @SerializedName(value = "headline", alternate = ["lead"])
    val lead: String?,
    @SerializedName("headline_image")
    val headlineImage: String?,
    @SerializedName(value = "listImage", alternate = ["thumbnail"])
    val thumbnail: String?,
    val article: String?,
    val created: Date,
    val type: String,
    @SerializedName("youtube_link")
    val youtubeLink: String?,
    @SerializedName("stream_url")
    val streamUrl: String?,
    @SerializedName("stream_type")
    val streamType: String?,
    val link: String?,
    val images: List<String>?,
    @SerializedName("article_category_id")
    val categoryId: Int,
    @SerializedName("newsCategory")
    val category: Category,
) : Parcelable, Comparable<Article> {

    data class Category(
        val id: Int,
        val name: String,
        val textColor: String?,
        val backgroundColor: String?,
    ) : Parcelable {

        /**
         * A null color falls back to white here and to black in parseTextColor. Any other string
         * goes straight to Color.parseColor, which throws IllegalArgumentException if it cannot
         * parse it.
         */
        fun parseBackgroundColor(): Int {
            return Color.parseColor(backgroundColor ?: "#FFFFFF")
        }

        fun parseTextColor(): Int {
            return Color.parseColor(textColor ?: "#000000")
        }

        /**
         * Only id counts, so two categories with the same id but different names or colors are
         * equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is Category && id == other.id
        }

        override fun hashCode(): Int = id.hashCode()

        /**
         * Checks identity with the ALL instance, not equals, so a Category rebuilt with id -1, for
         * example from a parcel, is not ALL.
         */
        val isAll: Boolean get() = this === ALL

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the read order in Creator.createFromParcel, and
         * Article.writeToParcel relies on this when it appends the category inline.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(textColor)
            dest.writeString(backgroundColor)
        }

        class Creator : Parcelable.Creator<Category> {
            /**
             * name was written from a non-null String, so a null read here means the parcel is not
             * laid out as writeToParcel wrote it, and the !! then throws NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Sentinel recognised by identity in isAll. Because of its id of -1, it is also equal
             * to any other category with id -1.
             */
            val ALL: Category = Category(-1, "", "", "")

            @Deprecated("")
            fun dummy(): Category {
                return Category(
                    -1,
                    "Közérdekű",
                    "#FFFFFF",
                    "#1977F3"
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Category> = Creator()
        }
    }

    /**
     * Two articles with the same id are equal, with the same hash, even when every other field
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        return other is Article && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 14 values in exactly the order Creator reads them: created goes as a Serializable,
     * and the category's four values follow directly rather than as a nested parcelable. Changing
     * the order or adding a field here without the same change in Creator shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(lead)
        dest.writeString(headlineImage)
        dest.writeString(thumbnail)
        dest.writeString(article)
        dest.writeSerializable(created)
        dest.writeString(type)
        dest.writeString(youtubeLink)
        dest.writeString(streamUrl)
        dest.writeString(streamType)
        dest.writeString(link)
        dest.writeStringList(images)
        dest.writeInt(categoryId)
        category.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // title and type are non-null properties and were written as such, hence the !!.
            // images comes back as a new ArrayList, or as null if null was written.
            return Article(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                Category.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Orders by creation time only, so two different articles created at the same instant compare
     * as 0 even though equals still tells them apart.
     */
    override fun compareTo(other: Article): Int {
        return created.compareTo(other.created)
    }

    /**
     * Converts milliseconds to whole seconds by integer division; for example, 1999 ms gives 1.
     */
    val timestamp: Long
        get() = created.time / 1000

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = Creator()
    }
}

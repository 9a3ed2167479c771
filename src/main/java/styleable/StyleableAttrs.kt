package styleable

import com.briberel.epg.R

/** The attributes that the app's views read, by view. */
object StyleableAttrs {
    @JvmField
    val InformationBarView: IntArray = R.styleable.InformationBarView

    /** [0] cellType (a ContentCellType's value). */
    @JvmField
    val LiveContentCellView: IntArray = R.styleable.LiveContentCellView

    /** [0] tagsTitle. */
    @JvmField
    val TagCollectionView: IntArray = R.styleable.TagCollectionView
}

/*
 * Binds an Article and an images adapter to the article detail layout through the androidx data
 * binding library. Setters store a variable, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views that depend on them. Bit 0x2 stands for the images adapter, 0x4 for the article and 0x8
 * for a full invalidation, which also reapplies the resource-based colour and elevations. The
 * constructor runs invalidateAll last so that the first pass writes every view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to slots 9 to 18 of the bindings
        // array, so mapBindings can still hand them to the superclass constructor. Bound views use
        // slots 0 to 8, and the layout has no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.images_container, 11);
        sViewsWithIds.put(R.id.youtube_container, 12);
        sViewsWithIds.put(R.id.warning_text, 13);
        sViewsWithIds.put(R.id.youtube_player, 14);
        sViewsWithIds.put(R.id.stream_container, 15);
        sViewsWithIds.put(R.id.stream_warning_text, 16);
        sViewsWithIds.put(R.id.stream_player, 17);
        sViewsWithIds.put(R.id.fake_stream_view, 18);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8. It is
     * read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index from 0 to 18 used below
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.webkit.WebView) bindings[6], (android.widget.ImageView) bindings[8],
            (android.widget.TextView) bindings[10], (android.view.View) bindings[18], (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
            (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
            (com.google.android.exoplayer2.ui.PlayerView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[14]
        );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then ties
        // the root view to this binding.
        this.article.setTag(null);
        this.back.setTag(null);
        this.image.setTag(null);
        this.images.setTag(null);
        this.lead.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Queues the first pass with only the full-invalidation bit, which every mask in
        // executeBindings includes, so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x8 from a full invalidation, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemDecoration == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (BR.imagesAdapter == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        }
        else if (BR.article == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Article) variable);
        }
        else {
            // An unknown id leaves the binding untouched and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
    }
    @Override
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            // Bit 0x2 makes the next pass reattach the adapter to the images list through the 0xa
            // check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imagesAdapter);
        super.requestRebind();
    }
    @Override
    public void setArticle(@Nullable hu.peltafen.onkormanyzatom.data.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x4 makes the next pass refresh every view that depends on the article through
            // the 0xc checks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the superclass got a local field count of 0,
        // so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // marks its bit for the next pass and does not lose it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        hu.peltafen.onkormanyzatom.data.model.Article article = mArticle;
        java.lang.String articleHtml = null;
        int transparentColor = 0;
        hu.peltafen.onkormanyzatom.data.model.Article.Category category = null;
        float backElevation = 0;
        java.lang.String lead = null;
        float imageElevation = 0;
        float mboundView2Elevation = 0;
        float mboundView7Elevation = 0;
        java.lang.String headlineImage = null;
        java.lang.String categoryName = null;
        int categoryBackgroundColor = 0;

        int categoryTextColor = 0;
        java.lang.String title = null;
        // 0xc means the article changed (0x4) or everything was invalidated (0x8). For example,
        // after only setArticle the flags are 0x4: 0x4 & 0xc is nonzero, so the text views update,
        // but 0x4 & 0x8 and 0x4 & 0xa are zero, so elevations and the adapter are left alone.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null article every string below stays null and both category colours stay
                // 0, so the views are written with null text and colour 0.
                if (article != null) {
                    // read article.category
                    category = article.getCategory();
                    // read article.title
                    title = article.getTitle();
                    // read article.article
                    articleHtml = article.getArticle();
                    // read article.lead
                    lead = article.getLead();
                    // read article.headlineImage
                    headlineImage = article.getHeadlineImage();
                }


                // A null category also leaves its name null and both colours at 0.
                if (category != null) {
                    // read article.category.backgroundColor
                    categoryBackgroundColor = category.parseBackgroundColor();
                    // read article.category.name
                    categoryName = category.getName();
                    // read article.category.textColor
                    categoryTextColor = category.parseTextColor();
                }
        }
        // The transparent colour and the default_elevation dimension are read only on a full
        // invalidation (0x8), never on an article or adapter change alone.
        if ((dirtyFlags & 0x8L) != 0) {



                // read @color/transparent
                transparentColor = getColorFromResource(this.article, R.color.transparent);

                // read @dimen/default_elevation
                backElevation = this.back.getResources().getDimension(R.dimen.default_elevation);
                // read @dimen/default_elevation
                imageElevation = this.image.getResources().getDimension(R.dimen.default_elevation);
                // read @dimen/default_elevation
                mboundView2Elevation = this.mboundView2.getResources().getDimension(R.dimen.default_elevation);
                // read @dimen/default_elevation
                mboundView7Elevation = this.mboundView7.getResources().getDimension(R.dimen.default_elevation);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.article, articleHtml);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, headlineImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, lead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryName);
            this.mboundView2.setTextColor(categoryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
            // setBackgroundTintList exists only from API 21, so on older devices mboundView2 gets
            // just its text and text colour.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(categoryBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.article.setBackgroundColor(transparentColor);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, backElevation);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.image, imageElevation);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView2, mboundView2Elevation);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView7, mboundView7Elevation);
        }
        // 0xa means the adapter changed (0x2) or everything was invalidated (0x8). A null adapter
        // is still passed on to setAdapterBinding.
        if ((dirtyFlags & 0xaL) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
    }
}

/*
 * Holds the active-category layout and loads each item's active image into it. bind builds the
 * URL, clears the old drawable and asks the shared image provider to load the new one, tagging the
 * request with ActiveImageMetaData. onViewRecycled clears the image so a reused row never shows a
 * stale picture.
 */
package casino.categories;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ImageLoader;
import app.ui.binding.CasinoActiveCategoryBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.casino.categories.CategoryListItem;

import java.util.Map;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
  /**
   * Callback handed to the image loader; its metadata names the source CategoryActiveImage and the
   * item's URL-friendly name.
   */
  public static final class ActiveImageMetaData implements ImageLoader.ImageLoadCallback {
    public final CategoryListItem item;
    
    public ActiveImageMetaData(CategoryListItem item) {
      this.item = item;
    }
    
    @Override
    public Map<String, String> getMetaData() {
      return ImageLoader.Companion.sourceAndTypeMetaData("CategoryActiveImage", String.valueOf(this.item.getUrlFriendlyName()));
    }
  }
  
  private final CasinoActiveCategoryBinding binding;
  
  public CategoryViewHolder(CasinoActiveCategoryBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
  
  public final CasinoActiveCategoryBinding getBinding() {
    return this.binding;
  }
  
  public final void onViewRecycled() {
    this.binding.image.setImageDrawable(null);
  }
  
  public final void bind(CategoryListItem item) {
    // Plain string concatenation with no separator added, so either the CDN base or the image path
    // must supply the slash between them.
    String imageUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl() + item.getActiveImagePath();
    // Cleared before loading so the previous item's image does not show while the new one arrives.
    this.binding.image.setImageDrawable(null);
    AppDepComponent.getComponentDep().getImageProviderInterface().loadImage(imageUrl, this.binding.image, new ActiveImageMetaData(item));
  }
}

/*
 * Loads a URL into an ImageView with Glide, tied to the view's own context; the second form adds
 * placeholder and error drawables.
 */
package core.ext.app.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载(Glide)
 */
public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}

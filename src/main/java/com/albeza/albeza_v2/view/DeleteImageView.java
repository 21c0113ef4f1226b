/*
 * A thumbnail with a delete button: it inflates the image layout, crops the image to fill its
 * bounds, and lets callers set the picture from a Bitmap or a Uri. Tapping the delete button
 * passes this view's tag to the registered DeleteClickListener, so callers identify which image to
 * remove by the tag they set.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2_kqb.R;

/**
 * 类名称：DeleteImageView
 * 类描述：自定义的添加删除的view
 */
public class DeleteImageView extends RelativeLayout implements View.OnClickListener {
	private Context context;

	private ImageView imageView;
	private ImageView deleteButton;
	private DeleteClickListener deleteListener;

	public DeleteImageView(Context context) {
		super(context);
		this.context = context;
		initView();
		bindClick();
	}

	public interface DeleteClickListener {
		void onDelete(String tag);
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(context);
		// Attached to this view, so the findViewById calls below search the inflated children.
		factory.inflate(R.layout.layout_image_view, this, true);

		imageView = (ImageView) findViewById(R.id.iv_image);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		deleteButton = (ImageView) findViewById(R.id.iv_image_delete);
	}

	/**
	 * 监听删除的监听
	 */
	private void bindClick() {
		// 给控件加上点击
		deleteButton.setOnClickListener(this);
	}

	public ImageView getImageView() {
		return imageView;
	}

	@Override
	public void onClick(View v) {
		if (deleteListener != null) {
			// The tag must be a String or null; a tag of any other type throws ClassCastException
			// here.
			String tag = (String) this.getTag();
			deleteListener.onDelete(tag);
		}
	}

	public void setImageViewBitmap(Bitmap bt) {
		imageView.setImageBitmap(bt);
	}

	public void setImageViewUri(Uri uri) {
		imageView.setImageURI(uri);
	}

	public void setOnDeleteClickListener(DeleteClickListener listener) {
		this.deleteListener = listener;
	}
}

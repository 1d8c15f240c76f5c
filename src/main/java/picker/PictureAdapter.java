/*
 * Drives a media picker grid: an optional camera tile at position 0, followed by images and
 * videos. Each cell has a check box (hidden in mode 2), a selection tint, an optional order number
 * and, for videos, a duration label. Selection lives in selectedImages and is matched to items by
 * getName(). toggleSelect adds or removes entries under the maxSelectNum limit, renumberSelected
 * rewrites their counts, and each change is reported through
 * OnPhotoSelectChangedListener.onChange. Because the camera tile shifts positions by one, list
 * indexes are position - 1 when showCamera is set. Callers construct the adapter with the picker
 * options, then call setImages and, if needed, setSelectedImages and the listener setter.
 */
package picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bean.Item;

import com.bumptech.glide.Glide;

import com.yalantis.ucrop.util.Utils;

import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PhotoSelectAdapter
 */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * TYPE_CAMERA is returned only for position 0, and only when showCamera is true; every other
	 * cell is TYPE_ITEM.
	 */
	public static final int TYPE_CAMERA = 1;
	public static final int TYPE_ITEM = 2;
	private Context context;
	/**
	 * When true, each check view shows that item's 1-based place in selectedImages.
	 */
	private boolean sortNumbers;
	private boolean selectEnabled = false;
	/**
	 * Checked in toggleSelect before adding an item; with 0, no item can ever be selected.
	 */
	private int maxSelectNum;
	private int selectedBackgroundRes;
	private boolean showCamera = true;
	private boolean previewEnabled;
	private boolean originalImage;
	/**
	 * Mode 2 hides the check box and sends taps on type 1 and type 2 items to onPictureClick
	 * instead of toggling them.
	 */
	private int mode = 1;
	/**
	 * Used only to choose which over-limit message toggleSelect shows; each item's own type comes
	 * from Item.getType().
	 */
	private int mediaType;
	private OnPhotoSelectChangedListener listener;
	private List<Item> images = new ArrayList<>();
	/**
	 * Starts empty so isSelected and the limit check work before setSelectedImages is called.
	 */
	private List<Item> selectedImages = new ArrayList<>();

	public interface OnPhotoSelectChangedListener {
		void onTakePhoto();

		void onChange(List<Item> selectImages);

		void onPictureClick(Item media, int position);
	}

	public PictureAdapter(Context context, boolean is_original, boolean enable_camera, int max_num, int selection_mode, boolean enable_preview,
                          boolean is_select_enabled, int sedected_background, boolean sort_numbers, int media_type) {
		this.context = context;
		this.mode = selection_mode;
		this.showCamera = enable_camera;
		this.maxSelectNum = max_num;
		this.previewEnabled = enable_preview;
		this.selectEnabled = is_select_enabled;
		this.selectedBackgroundRes = sedected_background;
		this.sortNumbers = sort_numbers;
		this.mediaType = media_type;
		this.originalImage = is_original;
	}

    /**
     * setImageData
     * @param images
     */
	public void setImages(List<Item> images) {
		this.images = images;
		notifyDataSetChanged();
	}

    /**
     * setSelectedImages
     * @param selectedImages
     */
	public void setSelectedImages(List<Item> selectedImages) {
		// Stores the caller's list itself; toggleSelect later adds to it and removes from it, so
		// the caller sees those changes.
		this.selectedImages = selectedImages;
		notifyDataSetChanged();
		// Rewrites the counts to 1..n in list order; the notify call above has already scheduled a
		// rebind of every row.
		renumberSelected();
		if (listener != null) {
			// Reports the new selection at once, before any user toggle.
			listener.onChange(this.selectedImages);
		}
	}

    /**
     * getSelectedImages
     * @return selectedImages
     */
	public List<Item> getSelectedImages() {
		return selectedImages;
	}

    /**
     * getImages
     * @return images
     */
	public List<Item> getImages() {
		return images;
	}

	@Override
	public int getItemViewType(int position) {
		// With the camera shown, position 0 is the camera tile and every item sits one position
		// later.
		return showCamera && position == 0 ? TYPE_CAMERA : TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		if (viewType == TYPE_CAMERA) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_item_camera, parent, false);
			viewHolder = new CameraViewHolder(itemView);
		} else {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_image_grid_item, parent, false);
			viewHolder = new ImageViewHolder(itemView);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

		int viewType = getItemViewType(position);

		if (viewType == TYPE_CAMERA) {
			((CameraViewHolder) viewHolder).cameraView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onTakePhoto();
					}
				}
			});
		} else {

			final ImageViewHolder holder = (ImageViewHolder) viewHolder;
			// Skips the camera slot; for example, with the camera shown, position 3 binds
			// images[2].
			final Item item = images.get(showCamera ? position - 1 : position);
			// Stores the adapter position on the item so renumberSelected can later refresh this
			// exact row.
			item.position = holder.getAdapterPosition();
			String path = item.getName();
			// This local shadows the field of the same name: here it is the item's own type, and
			// type 2 gets the duration label.
			final int mediaType = item.getType();
			holder.checkView.setBackgroundResource(selectedBackgroundRes);

			// mode 2 shows no check box
			if (mode == 2) {
				holder.llCheck.setVisibility(View.GONE);
			} else {
				holder.llCheck.setVisibility(View.VISIBLE);
			}

			//select mode
			if (sortNumbers) {
				// refreshNumber clears the text before filling it, so a recycled cell never keeps
				// another item's number.
				refreshNumber(holder, item);
			}
			// Applies the tint without animation; the animation is reserved for user toggles.
			changeSelectedState(holder, isSelected(item), false);

			// Type 2 items load without any caching and show getStartTime() formatted as minutes
			// and seconds.
			if (mediaType == 2) {
				Glide.with(context)
						.load(path)
						.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
						.skipMemoryCache(true)
						.crossFade()
						.centerCrop()
						.override(150, 150)
						.into(holder.ivPicture);
				//duration
				long duration = item.getStartTime();
				// Shown here and hidden in the other branch, because the same holder is recycled
				// between videos and images.
				if (holder.rlDuration.getVisibility() == View.GONE) {
					holder.rlDuration.setVisibility(View.VISIBLE);
				}
				holder.tvDuration.setText(""+formatDuration(duration));
			} else {
				// In original-image mode the source file is cached on disk; otherwise nothing is
				// cached.
				com.bumptech.glide.load.engine.DiskCacheStrategy value = (originalImage ? com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE : com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
				Glide.with(viewHolder.itemView.getContext())
						.load(path)
						.placeholder(R.drawable.image_placeholder)
						.diskCacheStrategy(value)
						.skipMemoryCache(true)
						.crossFade()
						.centerCrop()
						.override(150, 150)
						.into(holder.ivPicture);
				if (holder.rlDuration.getVisibility() == View.VISIBLE) {
					holder.rlDuration.setVisibility(View.GONE);
				}
			}

			// Without preview or select enabled, the check box gets no listener of its own, and
			// selection happens through the cell tap below.
			if (previewEnabled || selectEnabled) {
				holder.llCheck.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps are dropped while Utils.isFastDoubleClick() reports true, so a
						// quick double tap does not select and then unselect.
						if (!Utils.isFastDoubleClick()) {
							toggleSelect(holder, item);
						}
					}
				});
			}

			holder.contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Videos open onPictureClick in mode 2 or with selectEnabled, and images in
					// mode 2 or with previewEnabled; any other tap toggles selection. The index
					// passed is the list index, not the adapter position.
					if (mediaType == 2 && (mode == 2 || selectEnabled) && listener != null) {
						int newPosition = showCamera ? position - 1 : position;
						listener.onPictureClick(item, newPosition);
					} else if (mediaType == 1 && (mode == 2 || previewEnabled) && listener != null) {
						int newPosition = showCamera ? position - 1 : position;
						listener.onPictureClick(item, newPosition);
					} else {
						if (!Utils.isFastDoubleClick()) {
							toggleSelect(holder, item);
						}
					}
				}
			});

		}
	}

	/**
	 * select position which image
	 */
	public boolean isSelected(Item image) {
		// Matching is by getName() rather than identity, so a different Item object with the same
		// name counts as selected.
		for (Item media : selectedImages) {
			if (media.getName().equals(image.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * select mode add selected position and refresh number
	 */
	private void refreshNumber(ImageViewHolder holder, Item image) {
		holder.checkView.setText("");
		// Copies the stored count from the matching selected entry onto this item, so the number
		// follows selection order even when the grid holds separate Item objects.
		for (Item media : selectedImages) {
			if (media.getName().equals(image.getName())) {
				image.setCount(media.getCount());
				holder.checkView.setText(String.valueOf(image.getCount()));
			}
		}
	}

	/**
	 * choose media type for adapter change toggleSelected
	 */
	private void toggleSelect(ImageViewHolder holder, Item image) {
		// Selected or not
		boolean isChecked = holder.checkView.isSelected();
		// try to select
		// If you exceed the maximum number of selections
		if (selectedImages.size() >= maxSelectNum && !isChecked) {
			// The selected state is read from the check view, which onBindViewHolder keeps in step
			// with selectedImages. At the limit, tapping an unselected item only shows a toast
			// chosen by the adapter-wide mediaType: 1 uses the picture message, 2 the video
			// message, and any other value shows nothing. Selected items can still be unselected.
			switch (mediaType) {
				case 1:

					String str = context.getString(R.string.picture_message_max_num, maxSelectNum);
					Toast.makeText(context, str, Toast.LENGTH_LONG).show();
					break;
				case 2:
					String strMsg = context.getString(R.string.picture_message_video_max_num, maxSelectNum);
					Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
					break;
			}
		} else {
			//If already selected, cancel selected positions
			if (isChecked) {
				// The entry is found by name, since the list may hold a different object for this
				// item. The break right after the removal ends the for-each before its iterator
				// advances, which would otherwise throw ConcurrentModificationException.
				for (Item media : selectedImages) {
					//To cancel a position item, you must first remove the item from the list of selected items
					if (media.getName().equals(image.getName())) {
						selectedImages.remove(media);
						//change the position of sequencing
						renumberSelected();
						break;
					}
				}
			} else {
				// If it has not been checked, add it to the list of selected items
				selectedImages.add(image);
				// The new entry's count is its 1-based place; for example, the third selection
				// gets 3.
				image.setCount(selectedImages.size());
			}
			// Rebinds this row so its number and tint are redrawn from selectedImages;
			// changeSelectedState then plays the animation.
			notifyItemChanged(holder.getAdapterPosition());
			// this method flash selected animation
			changeSelectedState(holder, !isChecked, true);
			//Is there a callback
			if (listener != null) {
				// Passes the live list, not a copy.
				listener.onChange(selectedImages);
			}
		}
	}

	// renumber
	private void renumberSelected() {
		// Runs only with sortNumbers; otherwise counts stay as they are. Example: removing the
		// first of three selections turns counts 2 and 3 into 1 and 2, and refreshes both rows
		// through their stored positions.
		if (sortNumbers) {
			int size = selectedImages.size();
			for (int i = 0; i < size; i++) {
				Item media = selectedImages.get(i);
				media.setCount(i + 1);
				notifyItemChanged(media.position);
			}
		}
	}

	/**
	 * Sets the check view state and tints the picture with one of two overlay colors; when
	 * isLoading is set, the modal_in animation plays, but only when selecting.
	 */
	public void changeSelectedState(ImageViewHolder holder, boolean isSelected, boolean isLoading) {
		holder.checkView.setSelected(isSelected);
		if (isSelected) {
			if (isLoading) {
				Animation animation = com.yalantis.ucrop.dialog.OptAnimationLoader.loadAnimation(context, R.anim.modal_in);
				holder.checkView.startAnimation(animation);
			}
			holder.ivPicture.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay2), PorterDuff.Mode.SRC_ATOP);
		} else {
			holder.ivPicture.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay), PorterDuff.Mode.SRC_ATOP);
		}
	}

	@Override
	public int getItemCount() {
		// One extra slot for the camera tile.
		return showCamera ? images.size () + 1 : images.size ();
	}

    /**
     * setOnPhotoSelectChangedListener
     * @param listener
     */
	public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
		this.listener = listener;
	}

	public class ImageViewHolder extends RecyclerView.ViewHolder {
		ImageView ivPicture;
		TextView checkView;

		View contentView;

		LinearLayout llCheck;
		/** duration */
		TextView tvDuration;

		RelativeLayout rlDuration;

		public ImageViewHolder(View itemView) {
			super(itemView);
			// The whole cell view serves as the tap target, while llCheck, once it has its own
			// listener, takes taps on the check box area.
			this.contentView = itemView;
			ivPicture = (ImageView) itemView.findViewById(R.id.picture);
			checkView = (TextView) itemView.findViewById(R.id.check);
			llCheck = (LinearLayout) itemView.findViewById(R.id.ll_check);
			tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
			rlDuration = (RelativeLayout) itemView.findViewById(R.id.rl_duration);
		}
	}

	public class CameraViewHolder extends RecyclerView.ViewHolder {
		View cameraView;

		public CameraViewHolder(View itemView) {
			super(itemView);
			this.cameraView = itemView;
		}
	}

	/**
	 * duration date to string
	 */
	public String formatDuration(long duration) {
		// duration is in milliseconds: whole minutes, then the remainder rounded to seconds. For
		// example, 125400 ms gives minute 2 and remainder 5400, which rounds to sec 5, so the
		// result is "02:05".
		long minute = duration / (1000 * 60);
		long second = duration % (1000 * 60);
		long sec = Math.round(second / 1000f);
		String strMinute = "";
		String strSecond = "";
		// Only values below 10 are padded, so 100 minutes prints as "100".
		if (minute < 10) {
			strMinute = "" + "0" + minute;
		} else {
			strMinute = "" + minute;
		}
		strMinute += ":";
		if (sec < 10) {
			strSecond = strMinute + "0" + sec;
		} else {
			strSecond = strMinute + sec;
		}
		return strSecond;
	}
}

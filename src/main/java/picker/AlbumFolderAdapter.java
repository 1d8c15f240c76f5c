/*
 * Shows album folders in a RecyclerView. Each row has a cover image, the folder name, an item
 * count and, when the folder is selected, a badge with its selected quantity. Callers supply the
 * list through setFolders and may register an OnItemClickListener; tapping a row passes that
 * folder's name and items to the listener. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder, which share the single FolderViewHolder type.
 */
package picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.Item;
import app.bean.ItemSummary;

import com.bumptech.glide.Glide;

import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Album folder adapter
 */
public class AlbumFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	/**
	 * Starts empty so getItemCount works before setFolders. setFolders stores the caller's list
	 * itself rather than a copy, so later edits to that list appear only after another notify
	 * call.
	 */
	private List<ItemSummary> folders = new ArrayList<>();
	/**
	 * Optional; row taps do nothing while it is null.
	 */
	private OnItemClickListener listener;

    /**
     * OnItemClickListener
     */
	public interface OnItemClickListener {
		void onItemClick(String folderName, List<Item> images);
	}

	public AlbumFolderAdapter(Context context) {
		this.context = context;
	}

	public void setFolders(List<ItemSummary> folders) {
		this.folders = folders;
		// Rebinds every row, since the whole list may have been replaced.
		notifyDataSetChanged();
	}

	public List<ItemSummary> getFolders() {
		return folders;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// This cast holds because createHolder only ever builds FolderViewHolder instances.
		bindHolder((FolderViewHolder) holder, position);
	}

	public FolderViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.picture_album_folder_item, parent, false);
		return new FolderViewHolder(view);
	}

	public void bindHolder(FolderViewHolder holder, int position) {

		final ItemSummary folder = folders.get(position);
		String name = folder.getName();
		// The row's count comes from getStatus(), the cover path from getPhone(), and the loading
		// branch below from getScore().
		int itemCount = folder.getStatus();
		String coverItem = folder.getPhone();

		int fileType = folder.getScore();
		boolean isSelected = folder.isSelected();

		// The badge is made INVISIBLE rather than GONE, so the row keeps its space for it when
		// nothing is selected.
		if (isSelected) {
			holder.imageCount.setVisibility(View.VISIBLE);
			holder.imageCount.setText(folder.getQuantity()+"");
		} else {
			holder.imageCount.setVisibility(View.INVISIBLE);
		}

		//load picture
		switch (fileType) {
            // Type 1 loads a center-cropped 180x180 cover with an error drawable, and type 2 loads
            // a half-size thumbnail first. Both skip the memory and disk caches, so the cover is
            // reloaded from its source on every bind. Any other type loads nothing.
            case 1:
                Glide.with(holder.itemView.getContext())
                        .load(coverItem)
                        .error(R.drawable.ic_placeholder)
                        .centerCrop()
                        .crossFade()
                        .override(180, 180)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.cover);
                break;
            case 2:
                Glide.with(holder.itemView.getContext())
                        .load(coverItem)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .thumbnail(0.5f)
                        .into(holder.cover);
                break;
        }

		holder.count.setText("(" + itemCount + ")");
		holder.name.setText(name);

		// A new listener is made on each bind and captures this row's folder, so a recycled view
		// reports the folder it now shows. The listener field is read at click time, so one set
		// after binding still receives taps.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(folder.getName(), (folder.getItems()));
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return folders.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

    /**
     * ViewHolder
     */
	class FolderViewHolder extends RecyclerView.ViewHolder {
		ImageView cover;
		TextView name;
		TextView count;
		//How many pictures are selected in this album
		TextView imageCount;

		public FolderViewHolder(View itemView) {
			super(itemView);
			cover = (ImageView) itemView.findViewById(R.id.first_image);
			name = (TextView) itemView.findViewById(R.id.tv_folder_name);
			count = (TextView) itemView.findViewById(R.id.image_num);
			imageCount = (TextView) itemView.findViewById(R.id.tv_img_num);
		}
	}

}

/*
 * Drives a picture-picking grid with one cell per selected media item. While fewer than maxCount
 * items are held, it adds a trailing cell with a camera icon. Cell type depends only on position,
 * and the add cell sits at index images.size(). Add and delete taps reach the
 * OnImageActionListener as action 0 or 1 with the adapter position. The list itself changes only
 * through setImages. An OnItemClickListener set before holders are created also receives
 * whole-cell clicks.
 */
package app.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import com.zalvofen.smartcommunity.R;

import com.yalantis.ucrop.entity.LocalMedia;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {
    //保存图片的路径
    private List<LocalMedia> images = new ArrayList<>();
    //最多可以添加的图片数量
    private int maxCount = 9;
    private LayoutInflater inflater;
    //当前添加item的ViewType，和展示图片正常的ViewType
    public final int TYPE_ADD = 1;
    public final int TYPE_IMAGE = 2;

    /**
     * Must be non-null before any add or delete cell is tapped, because the click handlers invoke
     * it directly.
     */
    private OnImageActionListener actionListener;

    /**
     * 根据位置绑定Holder
     *
     * @param holder   Holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds only ImageViewHolder, for both view types.
        bindHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageGridAdapter(Context context, OnImageActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.actionListener = listener;
    }

    /**
     * 设置最多可以添加的图片数量
     *
     * @param maxCount 最大数量
     */
    public void setMaxCount(int maxCount) {
        // Takes effect on the next getItemCount call. No refresh is triggered here, so
        // notifyDataSetChanged is needed afterwards.
        this.maxCount = maxCount;
    }

    /**
     * 设置保存图片路径的List
     *
     * @param images 图片路径的List
     */
    public void setImages(List<LocalMedia> images) {
        // Stores the caller's list itself, so later edits to it appear after a refresh. No notify
        // is issued here.
        this.images = images;
    }

    /**
     * Example with maxCount 9: 3 images give 4 cells, and 9 images give 9 cells with no add cell.
     * A list longer than 9 still shows every image.
     */
    @Override
    public int getItemCount() {
        //未达到最大数量时，多出一个添加按钮的位置
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    /**
     * 设置Item类型
     *
     * @param position 位置
     * @return ViewType
     */
    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? TYPE_ADD : TYPE_IMAGE;
    }

    /**
     * 创建Holder
     *
     * @param parent   父容器
     * @param viewType 需要展示的布局
     * @return Holder
     */
    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageViewHolder holder;
        // Both view types inflate the same layout; only bindHolder makes the add cell look
        // different.
        View itemView = inflater.inflate(R.layout.gv_filter_image, parent, false);
        holder = new ImageViewHolder(itemView);
        // The cell click listener is attached only at creation, so calling setItemClickListener
        // later does not reach holders that already exist.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the callback gets the holder's
                    // current place. That can be NO_POSITION (-1) while a layout change is
                    // pending.
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(pos, view);
                }
            });
        }
        return holder;
    }

    /**
     * 计算当前位置是否需要添加+号业务
     * <p/>
     * +号对应的position = 图片总数
     *
     * @param position position
     * @return true = 添加+号
     */
    private boolean isAddItem(int position) {
        // realCount always equals images.size(), since the zero branch gives the same value. With
        // an empty list, position 0 is the add cell.
        int realCount = images.size() == 0 ? 0 : images.size();
        return position == realCount;
    }

    /**
     * 加载对应Item的图片
     */
    public void bindHolder(final ImageViewHolder holder, int position) {
        // The add cell shows the camera icon, reports action 0 on tap and hides the delete
        // control. INVISIBLE still reserves the control's space in the layout.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.camera_fill);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAction(0, holder.getAdapterPosition());
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAction(1, holder.getAdapterPosition());
                }
            });
            // Image cells occupy indices 0 to images.size()-1, so position indexes the list
            // directly.
            LocalMedia item = images.get(position);
            final int type = item.getType();
            String id;
            // The cut path is used when an item is cut but not compressed. The compressed path is
            // used whenever the item is compressed, because the second condition reduces to
            // isCompressed(). Otherwise the original path is used.
            if (item.isCut() && !item.isCompressed()) {
                id = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                id = item.getCompressPath();
            } else {
                id = item.getPath();
            }
            // Type 1 loads through ImageLoader and type 2 through the Glide chain; other types load
            // nothing into the view.
            switch (type) {
                case 1:
                    if (item.isCompressed()) {
                    }
                    ImageLoader.load(holder.itemView.getContext(), id, holder.imageView);
                    break;
                case 2:
                    Log.i("时长:", item.getDuration() + "");
                    // Type 2 bypasses both the memory and disk caches and shows a half-size
                    // thumbnail while the full image loads.
                    Glide.with(holder.itemView.getContext())
                            .load(id)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .thumbnail(0.5f)
                            .into(holder.imageView);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片的ViewHolder
     * <p/>
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;

        /**
         * Looks up the image view and the delete layout once, so binding does not repeat
         * findViewById.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
        }
    }

    /**
     * Item的Click事件监听者
     */
    protected ImageGridAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * 点击回调事件
         *
         * @param position 回调的Item位置
         * @param view     回调的view
         */
        void onItemClick(int position, View view);
    }

    public void setItemClickListener(ImageGridAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnImageActionListener {
        void onAction(int action, int pisition);
    }
}
